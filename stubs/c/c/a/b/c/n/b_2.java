// Stand-in for the Google services' API exception, carrying the failed status.
package c.c.a.b.c.n;

import com.google.android.gms.common.api.Status;

public class b_2 extends Exception {

    public final Status status;

    public b_2(Status status) {
        super("Status " + status.code);
        this.status = status;
    }
}
