// Replacement for the HTTP request library's request: method, address, tag and how its answer is read.
package c.a.b;

import c.a.b.w.b_2;

public abstract class o<T> {

    public final int method;
    public final String url;
    public final q.a_2 errorListener;
    public Object tag;

    protected o(int method, String url, q.a_2 errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public void b(Object tag) {
        this.tag = tag;
    }

    /** The body sent, or null for none. */
    public abstract byte[] body();

    protected abstract T parse(byte[] answer) throws u;

    protected abstract void deliver(T response);

    /** Performs this request and gives back what the main thread must run with its outcome. */
    Runnable perform(b_2 network) {
        try {
            final T response = parse(network.a(this));
            return () -> deliver(response);
        } catch (final u error) {
            return () -> errorListener.a(error);
        }
    }
}
