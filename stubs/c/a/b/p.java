// Replacement for the HTTP request library's queue: a cache queue, a network queue and their dispatchers.
package c.a.b;

import android.os.Handler;
import android.os.Looper;

import c.a.b.w.b_2;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class p {

    public final BlockingQueue<o<?>> c = new LinkedBlockingQueue<>();
    public final BlockingQueue<o<?>> d = new LinkedBlockingQueue<>();
    public final c.a.b.w.d_2 e;
    public final b_2 f;
    public final Executor g = new Handler(Looper.getMainLooper())::post;
    public final j_2[] h = new j_2[4];
    public d_2 i;

    public p(c.a.b.w.d_2 cache, b_2 network) {
        e = cache;
        f = network;
    }

    public <T> o<T> a(o<T> request) {
        c.add(request);
        return request;
    }
}
