// Stand-in for the Google task library's completion listener.
package c.c.a.b.k;

public interface c_2<T> {
    void a(h_2<T> task);
}
