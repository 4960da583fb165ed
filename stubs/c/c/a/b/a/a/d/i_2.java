// Stand-in for Google sign-in's table of client kinds, indexed by kind - 1.
package c.c.a.b.a.a.d;

public class i_2 {

    public static final int[] a = {1, 2, 3};
}
