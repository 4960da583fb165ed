// Stand-in for Google sign-in's table of client kinds, indexed by kind - 1.
package com.google.android.gms.auth.api.signin;

public class SignInKinds {

    public static final int[] BY_KIND = {1, 2, 3};
}
