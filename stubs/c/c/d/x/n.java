// Stand-in for Firebase Remote Config's component: gives the default config.
package c.c.d.x;

public class n {

    private final f_2 config = new f_2();

    public f_2 a() {
        return config;
    }
}
