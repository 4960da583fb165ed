// Stand-in for Firebase Auth's Google credential.
package c.c.d.l;

public class s {

    public final String idToken;
    public final String accessToken;

    public s(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
