// Stand-in for Firebase Auth, no network: a Google ID token (a JWT) signs in the user it names by its
// "sub" and "email" claims, without checking its signature. The user stays current until signOut().
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    /**
     * Held only in memory, so it is lost when the process ends, while Firebase Auth keeps the
     * signed-in user across restarts.
     */
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public synchronized Task<AuthResult> signInWithCredential(GoogleAuthCredential credential) {
        try {
            String[] parts = credential.idToken.split("\\.");
            byte[] claims = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            JSONObject json = new JSONObject(new String(claims, StandardCharsets.UTF_8));
            currentUser = new FirebaseUser(json.getString("email"), json.getString("sub"));
            return Tasks.forResult(new AuthResult(currentUser));
        } catch (Exception unreadable) {
            return Tasks.forException(unreadable);
        }
    }
}
