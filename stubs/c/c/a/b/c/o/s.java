// Stand-in for the Google services' converter of a failed status into an exception.
package c.c.a.b.c.o;

import a.a.a.a.a_2;

import com.google.android.gms.common.api.Status;

public class s {

    public interface b_2 {
        Exception a(Status status);
    }

    public static final b_2 a = a_2::a;
}
