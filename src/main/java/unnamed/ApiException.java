package unnamed;

import okhttp3.internal.http2.ErrorCode;

/** Represents errors that can be thrown. */
public class ApiException extends Exception {
    /**
     * Set once in each constructor and never reassigned.
     */
    public final ErrorCode errorCode;

    /**
     * Constructs an ApiException with the specified detail message.
     *
     * @param message the detail message
     */
    public ApiException(ErrorCode errorCode, String message) {
        super(message);

        this.errorCode = errorCode;
    }

    /**
     * Constructs an ApiException with the specified detail message.
     *
     * @param message the detail message
     * @param cause the root cause
     */
    public ApiException(ErrorCode errorCode, String message, Throwable cause) {
        // The cause goes to Exception, so getCause() and the stack trace chain include it.
        super(message, cause);

        this.errorCode = errorCode;
    }

    /** Get the error code associated with this exception. */
    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
