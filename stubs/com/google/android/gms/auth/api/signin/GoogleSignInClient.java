// Stand-in for Google sign-in's client, of the kind that starts the plain sign-in intent.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleSignInClient {

    public final Context applicationContext;
    public final GoogleSignInOptions options;
    public final GoogleApiClient apiClient = new GoogleApiClient();

    public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        applicationContext = activity.getApplicationContext();
        this.options = options;
    }

    /** The kind of client: 2, the plain intent (no Play services here to choose another). */
    public int signInKind() {
        return 2;
    }
}
