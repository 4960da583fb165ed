// Stand-in for Google sign-in's client, of the kind that starts the plain sign-in intent.
package c.c.a.b.a.a.d;

import android.app.Activity;
import android.content.Context;

import c.c.a.b.c.n.e_2;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class b_2 {

    public final Context a;
    public final GoogleSignInOptions c_4;
    public final e_2 g = new e_2();

    public b_2(Activity activity, GoogleSignInOptions options) {
        a = activity.getApplicationContext();
        c_4 = options;
    }

    /** The kind of client: 2, the plain intent (no Play services here to choose another). */
    public int c() {
        return 2;
    }
}
