// Stand-in for Google sign-in's sign-out call: forgets the signed-in account.
package c.c.a.b.a.a.d.d;

import c.c.a.b.c.n.e_2;
import c.c.a.b.c.n.m.r;

import com.google.android.gms.common.api.Status;

public class j_2 extends r {

    public j_2(e_2 client) {
        super(client);
    }

    @Override
    public void execute() {
        i_2.signedIn = null;
        a(Status.f);
    }
}
