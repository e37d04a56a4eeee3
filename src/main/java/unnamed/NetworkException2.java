/*
 * Checked exception that carries a message and, optionally, the exception that caused it.
 */
package unnamed;

public class NetworkException2 extends Exception {

    public NetworkException2(String message) {
        super(message);
    }

    public NetworkException2(String message, Exception e) {
        super(message, e);
    }
}
