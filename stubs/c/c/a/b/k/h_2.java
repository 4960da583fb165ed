// Stand-in for the Google task library's task: a result or a failure, whose listeners run on the main
// looper once it completes.
package c.c.a.b.k;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class h_2<T> {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<c_2<T>> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception failure;

    public synchronized boolean d() {
        return complete && failure == null;
    }

    public synchronized T b() {
        return result;
    }

    public synchronized <X extends Throwable> T a(Class<X> type) throws X {
        if (type.isInstance(failure)) {
            throw type.cast(failure);
        }
        if (failure != null) {
            throw new IllegalStateException(failure);
        }
        return result;
    }

    public synchronized h_2<T> a(c_2<T> listener) {
        if (complete) {
            main.post(() -> listener.a(this));
        } else {
            listeners.add(listener);
        }
        return this;
    }

    public h_2<T> a(Activity activity, c_2<T> listener) {
        return a(listener);
    }

    synchronized void complete(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
        complete = true;
        for (c_2<T> listener : listeners) {
            main.post(() -> listener.a(this));
        }
        listeners.clear();
    }
}
