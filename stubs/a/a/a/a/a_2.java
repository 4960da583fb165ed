// Stand-in for the Google services' helper that makes an API exception from a status.
package a.a.a.a;

import c.c.a.b.c.n.b_2;

import com.google.android.gms.common.api.Status;

public class a_2 {

    public static b_2 a(Status status) {
        return new b_2(status);
    }
}
