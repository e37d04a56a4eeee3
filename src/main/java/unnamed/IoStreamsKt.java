/*
 * Static helpers that forward to JvmIoStreams and BufferedIoStreams. They wrap sockets, files and
 * input streams as StreamSource or ByteSink values, add a buffer over a source or sink, and test
 * whether an AssertionError is the Android getsockname error. Each method is a one-line call with
 * no state of its own.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

import org.jetbrains.annotations.NotNull;

public final class IoStreamsKt {
    public static final boolean isAndroidGetsocknameError(@NotNull AssertionError assertionError) {
        return JvmIoStreams.isAndroidGetsocknameError(assertionError);
    }

    @NotNull
    public static final BufferedByteSource bufferedSource(@NotNull StreamSource streamSource) {
        return BufferedIoStreams.buffer(streamSource);
    }

    @NotNull
    public static final BufferedByteSink bufferedSink(@NotNull ByteSink byteSink) {
        return BufferedIoStreams.buffer(byteSink);
    }

    @NotNull
    public static final StreamSource source(@NotNull Socket socket) throws IOException {
        return JvmIoStreams.source(socket);
    }

    @NotNull
    public static final ByteSink sink(@NotNull Socket socket) throws IOException {
        return JvmIoStreams.sink(socket);
    }

    @NotNull
    public static final StreamSource fileSource(@NotNull File file) {
        return JvmIoStreams.source(file);
    }

    @NotNull
    public static final StreamSource streamSource(@NotNull InputStream stream) {
        return JvmIoStreams.source(stream);
    }
}
