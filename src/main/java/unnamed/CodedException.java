/*
 * Checked exception that wraps a cause and carries an integer error code for callers to read.
 */
package unnamed;

public class CodedException extends Exception {

    public final int errorCode;

    public CodedException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
