// Stand-in for the Google services' preconditions and task helpers.
package c.c.a.b.c.o;

import c.c.a.b.k.h_2;
import c.c.a.b.k.i_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class r {

    public static <T> T a(T reference) {
        return a(reference, "null reference");
    }

    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static <T> h_2<T> a(Exception failure) {
        i_2<T> source = new i_2<>();
        source.setException(failure);
        return source.task;
    }

    public static <T> h_2<T> c(T result) {
        i_2<T> source = new i_2<>();
        source.setResult(result);
        return source.task;
    }

    public static <T> h_2<T> a(Executor executor, Callable<T> callable) {
        i_2<T> source = new i_2<>();
        executor.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.task;
    }
}
