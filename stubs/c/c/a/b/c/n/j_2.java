// Stand-in for the Google services' result of an API call.
package c.c.a.b.c.n;

import com.google.android.gms.common.api.Status;

public interface j_2 {
    Status a();
}
