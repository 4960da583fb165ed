/*
 * Application subclass that stores itself in a static field in onCreate and owns one lazily
 * created Volley RequestQueue. Activities reach it through getInstance() and call
 * addToRequestQueue, which gives every request the same tag and hands it to that shared queue.
 */
package site.maincore.regalos.recursos;

import android.app.Application;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public class Aplicacion extends Application {

    public static final String TAG = Aplicacion.class.getSimpleName();
    public RequestQueue requestQueue;
    public static Aplicacion instance;

    /**
     * Creates the queue on first use, with a disk cache in the "volley" folder under the app cache
     * directory and a HurlStack network. Later calls return that same queue.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            Context applicationContext = getApplicationContext();
            BasicNetwork network = new BasicNetwork(new HurlStack());
            File cacheDir = new File(applicationContext.getCacheDir(), "volley");
            RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network);
            // Stop any running dispatchers, then start fresh cache and network dispatchers
            queue.start();
            requestQueue = queue;
        }
        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so getInstance() returns this
        // object by the time activities use it.
        instance = this;
    }

    public static synchronized Aplicacion getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        // Every request gets the same tag, so a single cancelAll(TAG) on the queue reaches all
        // requests added here.
        request.setTag(TAG);
        getRequestQueue().add(request);
    }

}
