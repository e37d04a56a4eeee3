/*
 * Reports a stream reset as an IOException that carries the ErrorCode, which is also put into the
 * message text.
 */
package unnamed;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class StreamResetException extends IOException {
    @NotNull
    public final ErrorCode errorCode;

    public StreamResetException(@NotNull ErrorCode errorCode) {
        super("stream was reset: " + errorCode);
        Intrinsics.c(errorCode, "errorCode");
        this.errorCode = errorCode;
    }
}
