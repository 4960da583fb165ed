// Stand-in for Google sign-in's helpers. The account picker is the host's part: it answers the sign-in
// intent with a data Intent whose extra "idToken" is the chosen account's ID token.
package c.c.a.b.a.a.d.d;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import c.c.a.b.a.a.d.c_2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

public class i_2 {

    public static final String ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ID_TOKEN = "idToken";

    public static class Logger {
        public void a(String message) {
            Log.d("GoogleSignIn", message);
        }
    }

    public static final Logger a = new Logger();
    public static GoogleSignInAccount signedIn;

    public static Intent a(Context context, GoogleSignInOptions options) {
        return new Intent(ACTION);
    }

    public static c_2 a(Intent data) {
        String idToken = data == null ? null : data.getStringExtra(EXTRA_ID_TOKEN);
        if (idToken == null) {
            return new c_2(Status.h, null);
        }
        signedIn = new GoogleSignInAccount(idToken);
        return new c_2(Status.f, signedIn);
    }

    public static void a(Context context) {
        signedIn = null;
    }
}
