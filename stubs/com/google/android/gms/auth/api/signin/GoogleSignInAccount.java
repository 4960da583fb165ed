// Stand-in for Google sign-in's account: its ID token.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    public final String idToken;

    public GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }
}
