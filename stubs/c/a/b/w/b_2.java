// Replacement for the HTTP request library's network: performs a request through its stack.
package c.a.b.w;

import c.a.b.o;
import c.a.b.u;

import java.io.IOException;

public class b_2 {

    public final g_2 stack;

    public b_2(g_2 stack) {
        this.stack = stack;
    }

    public byte[] a(o<?> request) throws u {
        try {
            return stack.perform(request);
        } catch (IOException e) {
            throw new u(e.toString(), e);
        }
    }
}
