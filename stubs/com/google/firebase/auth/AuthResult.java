// Stand-in for Firebase Auth's sign-in result: the signed-in user.
package com.google.firebase.auth;

public class AuthResult {

    public final FirebaseUser user;

    public AuthResult(FirebaseUser user) {
        this.user = user;
    }
}
