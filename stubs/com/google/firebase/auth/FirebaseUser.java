// Stand-in for Firebase Auth's user: email and uid.
package com.google.firebase.auth;

public class FirebaseUser {

    public final String email;
    public final String uid;

    public FirebaseUser(String email, String uid) {
        this.email = email;
        this.uid = uid;
    }

    public String getEmail() {
        return email;
    }

    public String getUid() {
        return uid;
    }
}
