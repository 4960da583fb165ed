// Stand-in for Google sign-in's helpers. The account picker is the host's part: it answers the sign-in
// intent with a data Intent whose extra "idToken" is the chosen account's ID token.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Status;

public class SignInHelper {

    public static final String ACTION = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ID_TOKEN = "idToken";

    public static class Logger {
        public void d(String message) {
            Log.d("GoogleSignIn", message);
        }
    }

    public static final Logger LOGGER = new Logger();
    public static GoogleSignInAccount signedIn;

    public static Intent signInIntent(Context context, GoogleSignInOptions options) {
        // Ignores the context and options, unlike the library, whose intent carries the sign-in
        // configuration.
        return new Intent(ACTION);
    }

    public static GoogleSignInResult resultFrom(Intent data) {
        String idToken = data == null ? null : data.getStringExtra(EXTRA_ID_TOKEN);
        if (idToken == null) {
            return new GoogleSignInResult(Status.RESULT_INTERNAL_ERROR, null);
        }
        signedIn = new GoogleSignInAccount(idToken);
        return new GoogleSignInResult(Status.RESULT_SUCCESS, signedIn);
    }

    public static void signOut(Context context) {
        signedIn = null;
    }
}
