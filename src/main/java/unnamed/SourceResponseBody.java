/*
 * A ResponseBody whose content type string, length and BufferedSource are fixed at construction
 * and returned as given. The type string is converted through MediaType.Companion on every
 * contentType call, and a null string yields null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SourceResponseBody extends ResponseBody {
    public final long contentLength;
    public final String contentType;

    @NotNull
    public final BufferedSource source;

    public SourceResponseBody(@Nullable String contentType, long contentLength, @NotNull BufferedSource source) {
        super();
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }

    @Override
    public long contentLength() {
        return this.contentLength;
    }

    @Override
    @Nullable
    public MediaType contentType() {
        if (this.contentType != null) {
            return MediaType.Companion.b(this.contentType);
        }
        return null;
    }

    @Override
    @NotNull
    public BufferedSource source() {
        return this.source;
    }
}
