// Stand-in for Firebase Instance ID's result: the instance token.
package com.google.firebase.iid;

public class TokenResult implements InstanceIdResult {

    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }

    @Override
    public String getToken() {
        return token;
    }
}
