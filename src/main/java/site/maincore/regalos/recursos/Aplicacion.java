package site.maincore.regalos.recursos;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import c.a.b.j_2;
import c.a.b.o;
import c.a.b.p;
import c.a.b.w.b_2;
import c.a.b.w.d_2;
import c.a.b.w.g_2;

import java.io.File;

public class Aplicacion extends Application {

    public static final String TAG = Aplicacion.class.getSimpleName();
    public p requestQueue;
    public static Aplicacion instance;

    /**
     * Built once on first use, with its disk cache in a "volley" folder under the app cache
     * directory. Later calls return the same queue.
     */
    public p getRequestQueue() {
        if (requestQueue == null) {
            Context applicationContext = getApplicationContext();
            int i = Build.VERSION.SDK_INT;
            b_2 network = new b_2(new g_2());
            File cacheDir = new File(applicationContext.getCacheDir(), "volley");
            p queue = new p(new d_2(cacheDir), network);
            // Stop any running dispatchers, then start fresh cache and network dispatchers
            c.a.b.d_2 cacheDispatcher = queue.i;
            if (cacheDispatcher != null) {
                cacheDispatcher.b();
            }
            for (j_2 dispatcher : queue.h) {
                if (dispatcher != null) {
                    dispatcher.f = true;
                    dispatcher.interrupt();
                }
            }
            queue.i = new c.a.b.d_2(queue.c, queue.d, queue.e, queue.g);
            queue.i.start();
            // Starts one network dispatcher for each slot in queue.h.
            for (int index = 0; index < queue.h.length; index++) {
                j_2 dispatcher = new j_2(queue.d, queue.f, queue.e, queue.g);
                queue.h[index] = dispatcher;
                dispatcher.start();
            }
            requestQueue = queue;
        }
        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized Aplicacion getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(o<T> request) {
        // Every request is given the same TAG before it is queued.
        request.b((Object) TAG);
        getRequestQueue().a(request);
    }

}
