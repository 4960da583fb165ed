// Replacement for the HTTP request library's listener types: q.b_2 gets an answer, q.a_2 an error.
package c.a.b;

public class q {

    public interface b_2 {
        void a(Object response);
    }

    public interface a_2 {
        void a(u error);
    }
}
