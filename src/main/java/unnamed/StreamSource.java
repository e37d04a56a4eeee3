/*
 * A closeable source whose read takes a BufferSource sink and a byte count and returns a long; it
 * also exposes a timeout accessor.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface StreamSource extends Closeable
{

    @NotNull
    ro2 timeout();

    long read(@NotNull BufferSource sink, long byteCount);

    @Override
    void close() throws IOException;
}
