// Stand-in for Firebase Instance ID's result.
package c.c.d.r;

public interface a_2 {
}
