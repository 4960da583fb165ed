// Stand-in for Firebase Auth's user: email and uid.
package c.c.d.l;

public class o {

    public final String email;
    public final String uid;

    public o(String email, String uid) {
        this.email = email;
        this.uid = uid;
    }

    public String f() {
        return email;
    }

    public String g() {
        return uid;
    }
}
