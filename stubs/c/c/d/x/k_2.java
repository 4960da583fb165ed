// Stand-in for Firebase Remote Config's settings: the minimum fetch interval in seconds.
package c.c.d.x;

public class k_2 {

    public static class b_2 {
        public long c_4;
    }

    public final long minimumFetchIntervalSeconds;

    public k_2(b_2 builder, Object unused) {
        minimumFetchIntervalSeconds = builder.c_4;
    }
}
