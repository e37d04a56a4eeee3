/*
 * Declares a byte reader that is both an okio Source and a ReadableByteChannel, with its bytes
 * held in the Buffer returned by getBuffer. Callers first check for or demand enough bytes, then
 * read typed numbers, byte strings, arrays or text from it.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import org.jetbrains.annotations.NotNull;
import com.bumptech.glide.load.Options;
import okio.Buffer;
import okio.ByteString;
import okio.Sink;
import okio.Source;

public interface BufferedByteSource extends Source, ReadableByteChannel {
    @NotNull
    Buffer getBuffer();

    /**
     * Answers with a boolean whether byteCount bytes can be had, whereas require declares
     * EOFException for the same shortfall.
     */
    boolean request(long byteCount);

    void require(long byteCount) throws EOFException;

    boolean isExhausted();

    @NotNull
    InputStream inputStream();

    byte readByte() throws EOFException;

    @NotNull
    ByteString readByteString(long byteCount) throws EOFException;

    short readShort() throws EOFException;

    int readInt() throws EOFException;

    long readDecimalLong() throws EOFException;

    void skip(long byteCount);

    int select(@NotNull Options options);

    long indexOf(@NotNull Sink b);

    @NotNull
    byte[] readByteArray(long byteCount) throws EOFException;

    @NotNull
    String readUtf8(long byteCount) throws EOFException;

    @NotNull
    String readUtf8Line() throws EOFException;

    @NotNull
    String readString(@NotNull Charset charset);
}
