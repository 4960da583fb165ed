// Stand-in for Firebase Auth's sign-in result: the signed-in user.
package c.c.d.l;

public class c_2 {

    public final o user;

    public c_2(o user) {
        this.user = user;
    }
}
