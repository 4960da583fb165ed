// Replacement for the HTTP request library's error: a failed connection, an HTTP error status or an unreadable answer.
package c.a.b;

public class u extends Exception {

    public u(String message, Throwable cause) {
        super(message, cause);
    }
}
