// Stand-in for Google sign-in's options: the scopes asked for and the client id an ID token is for.
package com.google.android.gms.auth.api.signin;

import java.util.HashSet;
import java.util.Set;

public class GoogleSignInOptions {

    public static final String m = "email";
    public static final GoogleSignInOptions q = new GoogleSignInOptions(new HashSet<>(), null);

    public final Set<String> scopes;
    public final String serverClientId;

    public GoogleSignInOptions(Set<String> scopes, String serverClientId) {
        this.scopes = scopes;
        this.serverClientId = serverClientId;
    }

    public static class a_2 {

        public final Set<String> a;
        public String serverClientId;

        public a_2(GoogleSignInOptions options) {
            a = new HashSet<>(options.scopes);
            serverClientId = options.serverClientId;
        }

        public a_2 a(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public GoogleSignInOptions a() {
            return new GoogleSignInOptions(a, serverClientId);
        }
    }
}
