// Replacement for the HTTP request library's network dispatcher: performs each request of the network
// queue and delivers its answer or error on the main looper.
package c.a.b;

import c.a.b.w.b_2;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;

public class j_2 extends Thread {

    public final BlockingQueue<o<?>> networkQueue;
    public final b_2 network;
    public final c.a.b.w.d_2 cache;
    public final Executor delivery;
    public volatile boolean f;

    public j_2(BlockingQueue<o<?>> networkQueue, b_2 network, c.a.b.w.d_2 cache, Executor delivery) {
        this.networkQueue = networkQueue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        while (!f) {
            try {
                delivery.execute(networkQueue.take().perform(network));
            } catch (InterruptedException stopped) {
                // f ends the loop
            }
        }
    }
}
