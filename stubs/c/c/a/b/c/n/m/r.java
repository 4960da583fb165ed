// Stand-in for the Google services' pending result of a call made through an API client.
package c.c.a.b.c.n.m;

import c.c.a.b.c.n.e_2;

import com.google.android.gms.common.api.internal.BasePendingResult;

public class r extends BasePendingResult {

    public final e_2 client;

    public r(e_2 client) {
        this.client = client;
    }

    /** Carries out the call; the client runs it. */
    public void execute() {
    }
}
