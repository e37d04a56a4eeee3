/*
 * Guesses whether a buffer holds text by decoding a prefix of it as UTF-8 code points. The prefix
 * is copied into a separate scratch buffer, and the decoding and checks run on that copy.
 */
package unnamed;

import java.io.EOFException;

import org.jetbrains.annotations.NotNull;

public final class Utf8Util {
    public static final boolean isProbablyUtf8(@NotNull BufferSource receiver) {
        Intrinsics.c(receiver, "$this$isProbablyUtf8");
        try {
            BufferSource bufferSource = new BufferSource();
            receiver.copyTo(bufferSource, 0L, RangesKt.b(receiver.size(), 64L));
            // At most 16 code points are checked, and running out of bytes first counts as text. A
            // control character other than whitespace, such as NUL, means not text; tab and
            // newline are allowed.
            for (int i = 0; i < 16; i++) {
                if (bufferSource.exhausted()) {
                    return true;
                }
                int readUtf8CodePoint = bufferSource.readUtf8CodePoint();
                if (Character.isISOControl(readUtf8CodePoint) && !Character.isWhitespace(readUtf8CodePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException unused) {
            return false;
        }
    }
}
