// Stand-in for the Google task library's task: a result or a failure, whose listeners run on the main
// looper once it completes.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception failure;

    public synchronized boolean isSuccessful() {
        return complete && failure == null;
    }

    public synchronized T getResult() {
        // Gives null for an unfinished or failed task, unlike Google's Task, which throws
        // IllegalStateException before completion and RuntimeExecutionException after a failure.
        return result;
    }

    public synchronized <X extends Throwable> T getResult(Class<X> type) throws X {
        if (type.isInstance(failure)) {
            throw type.cast(failure);
        }
        if (failure != null) {
            throw new IllegalStateException(failure);
        }
        return result;
    }

    public synchronized Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        if (complete) {
            main.post(() -> listener.onComplete(this));
        } else {
            listeners.add(listener);
        }
        return this;
    }

    public Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        return addOnCompleteListener(listener);
    }

    synchronized void complete(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
        complete = true;
        for (OnCompleteListener<T> listener : listeners) {
            main.post(() -> listener.onComplete(this));
        }
        listeners.clear();
    }
}
