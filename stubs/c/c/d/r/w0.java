// Stand-in for Firebase Instance ID's result: the instance token.
package c.c.d.r;

public class w0 implements a_2 {

    public final String a;

    public w0(String token) {
        a = token;
    }
}
