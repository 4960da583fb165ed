// Stand-in for the Google task library's completion source: completes its task once.
package c.c.a.b.k;

public class i_2<T> {

    public final h_2<T> task = new h_2<>();

    public void setResult(T result) {
        task.complete(result, null);
    }

    public void setException(Exception failure) {
        task.complete(null, failure);
    }
}
