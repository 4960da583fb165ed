// Stand-in for Firebase Auth, no network: a Google ID token (a JWT) signs in the user it names by its
// "sub" and "email" claims, without checking its signature. The user stays current until b().
package com.google.firebase.auth;

import android.util.Base64;

import c.c.a.b.c.o.r;
import c.c.a.b.k.h_2;
import c.c.d.l.c_2;
import c.c.d.l.o;
import c.c.d.l.s;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private o currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized o a() {
        return currentUser;
    }

    public synchronized void b() {
        currentUser = null;
    }

    public synchronized h_2<c_2> a(s credential) {
        try {
            String[] parts = credential.idToken.split("\\.");
            byte[] claims = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            JSONObject json = new JSONObject(new String(claims, StandardCharsets.UTF_8));
            currentUser = new o(json.getString("email"), json.getString("sub"));
            return r.c(new c_2(currentUser));
        } catch (Exception unreadable) {
            return r.a(unreadable);
        }
    }
}
