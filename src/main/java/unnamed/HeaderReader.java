package unnamed;

import java.io.EOFException;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Headers;

/**
 * Reads header lines from a [BufferedByteSource] until an empty line.
 */
public final class HeaderReader {
    // bytes of header lines that may still be read
    public long remaining;
    @NotNull
    public final BufferedByteSource source;

    static {
        new Companion(null);
    }

    @NotNull
    public final Headers readHeaders() throws EOFException {
        Headers.Builder builder = new Headers.Builder();

        String line;
        while (true) {
            line = this.readLine();
            // An empty line ends the header block. Every line before it is handed to the builder
            // in order.
            if (line.length() == 0) {
                return builder.build();
            }

            builder.a(line);
        }
    }

    @NotNull
    public final String readLine() throws EOFException {
        String result = this.source.readUtf8Line();
        // Each line's length is taken from the shared budget, which counts all header lines
        // together, not each one.
        this.remaining -= (long)result.length();
        return result;
    }

    public HeaderReader(@NotNull BufferedByteSource source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
        // The budget starts at 262144 (256 × 1024).
        this.remaining = 262144L;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
