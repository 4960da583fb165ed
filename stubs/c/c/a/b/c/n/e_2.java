// Stand-in for the Google API client: no service behind it, each call runs here at once.
package c.c.a.b.c.n;

import c.c.a.b.c.n.m.r;

public class e_2 {

    public <T extends r> T a(T call) {
        call.execute();
        return call;
    }
}
