// Replacement for the HTTP request library's cache dispatcher: the app's server sends no cache headers, so
// no answer is kept fresh and each request passes on to the network queue.
package c.a.b;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;

public class d_2 extends Thread {

    public final BlockingQueue<o<?>> cacheQueue;
    public final BlockingQueue<o<?>> networkQueue;
    public final c.a.b.w.d_2 cache;
    public final Executor delivery;
    public volatile boolean quit;

    public d_2(BlockingQueue<o<?>> cacheQueue, BlockingQueue<o<?>> networkQueue, c.a.b.w.d_2 cache, Executor delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    public void b() {
        quit = true;
        interrupt();
    }

    @Override
    public void run() {
        cache.a();
        while (!quit) {
            try {
                networkQueue.put(cacheQueue.take());
            } catch (InterruptedException stopped) {
                // b() ends the loop
            }
        }
    }
}
