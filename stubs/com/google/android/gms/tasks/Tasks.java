// Stand-in for the Google task library's helpers that make tasks.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class Tasks {

    public static <T> Task<T> forException(Exception failure) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setException(failure);
        return source.getTask();
    }

    public static <T> Task<T> forResult(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    /**
     * A null callable here is called inside the executor and fails the returned task, unlike the
     * Google task library, which throws NullPointerException at once.
     */
    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }
}
