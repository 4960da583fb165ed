// Stand-in for the Google services' status of a call: code 0 is success.
package com.google.android.gms.common.api;

import c.c.a.b.c.n.j_2;

public class Status implements j_2 {

    public static final Status f = new Status(0);
    public static final Status h = new Status(8);

    public final int code;

    public Status(int code) {
        this.code = code;
    }

    public boolean f() {
        return code == 0;
    }

    @Override
    public Status a() {
        return this;
    }
}
