// Stand-in for the Google services' pending result: holds the result of a call and tells its listeners.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public class BasePendingResult {

    public interface StatusListener {
        void onComplete(Status status);
    }

    private final List<StatusListener> listeners = new ArrayList<>();
    public Result result;

    /**
     * A second call just replaces the result here, while Google's pending result throws when
     * results are set twice.
     */
    public synchronized void setResult(Result result) {
        this.result = result;
        for (StatusListener listener : listeners) {
            listener.onComplete(result.getStatus());
        }
        listeners.clear();
    }

    public synchronized void addStatusListener(StatusListener listener) {
        if (result != null) {
            listener.onComplete(result.getStatus());
        } else {
            listeners.add(listener);
        }
    }
}
