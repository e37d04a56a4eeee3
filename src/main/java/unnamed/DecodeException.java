/*
 * IOException subtype; getMessage returns only the message argument.
 */
package unnamed;

import java.io.IOException;

public class DecodeException extends IOException {
    public DecodeException(final String message, final long offset, String source, final int index) {
        super(message);
    }
}
