// Stand-in for the Google services' pending result: holds the result of a call and tells its listeners.
package com.google.android.gms.common.api.internal;

import c.c.a.b.c.n.j_2;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public class BasePendingResult {

    public interface StatusListener {
        void a(Status status);
    }

    private final List<StatusListener> listeners = new ArrayList<>();
    public j_2 result;

    public synchronized void a(j_2 result) {
        this.result = result;
        for (StatusListener listener : listeners) {
            listener.a(result.a());
        }
        listeners.clear();
    }

    public synchronized void a(StatusListener listener) {
        if (result != null) {
            listener.a(result.a());
        } else {
            listeners.add(listener);
        }
    }
}
