/*
 * Destination for bytes written from a BufferSource, which also supports flush and close and
 * exposes a Timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

import org.jetbrains.annotations.NotNull;

public interface ByteSink extends Closeable, Flushable {
    void write(@NotNull BufferSource source, long byteCount);

    @Override
    void flush();

    @NotNull
    Timeout timeout();

    @Override
    void close();
}
