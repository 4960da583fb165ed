// Stand-in for Firebase Instance ID, no network: the token is made once for this install and kept.
package com.google.firebase.iid;

import c.c.a.b.c.o.r;
import c.c.a.b.k.h_2;
import c.c.d.r.a_2;
import c.c.d.r.w0;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId m() {
        return INSTANCE;
    }

    public h_2<a_2> b() {
        return r.c(new w0(token));
    }
}
