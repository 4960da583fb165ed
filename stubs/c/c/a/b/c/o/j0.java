// Stand-in for the Google services' converter of a call's result into a task result: a sign-out has none.
package c.c.a.b.c.o;

import c.c.a.b.c.n.j_2;

public class j0 {

    public Void a(j_2 result) {
        return null;
    }
}
