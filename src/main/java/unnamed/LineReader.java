/*
 * Reads '\n'-terminated lines from a byte stream through its own buffer, dropping a '\r' just
 * before the '\n'. Only a charset equal to hx.a is accepted. readLine and close lock the stream
 * object, and close discards the buffer, after which readLine throws IOException. End of input is
 * signalled by an EOFException from fillBuffer rather than by a null line.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {

    private static final int DEFAULT_CAPACITY = 8192;

    public final InputStream inputStream;

    public final Charset charset;

    public byte[] buf;

    /**
     * Index of the next unread byte; count is the number of valid bytes, set to -1 while a refill
     * is pending.
     */
    public int pos;

    public int count;

    public LineReader(InputStream inputStream, Charset charset) {
        this(inputStream, DEFAULT_CAPACITY, charset);
    }

    public LineReader(InputStream inputStream, int capacity,
            Charset charset) {
        if (inputStream==null || charset==null) {
            throw new NullPointerException();
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        if (!(charset.equals(hx.a))) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.inputStream = inputStream;
        this.charset = charset;
        buf = new byte[capacity];
    }

    /**
     * Throws EOFException when read reports end of stream, leaving pos and count as they were.
     */
    public final void fillBuffer() throws IOException {
        int result = inputStream.read(buf, 0, buf.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        count = result;
    }

    @Override
    public void close() throws IOException {
        synchronized (inputStream) {
            if (buf != null) {
                buf = null;
                inputStream.close();
            }
        }
    }

    public boolean isEof() {
        // True only after a refill in readLine's slow path hit end of stream, since that path sets
        // count to -1 first.
        return count == -1;
    }

    public String readLine() throws IOException {
        synchronized (inputStream) {
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }

            if (pos >= count) {
                fillBuffer();
            }
            for (int i = pos; i != count; ++i) {
                if (buf[i] == '\n') {
                    // For a buffer holding ab\r\ncd with pos 0, the '\n' at index 3 follows '\r',
                    // so the line is ab and pos moves to 4.
                    int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // No newline in the buffered bytes: copy them out, refill and search again, repeating
            // until a newline appears.
            ByteArrayOutputStream out = new ByteArrayOutputStream(
                    (count - pos) + 80) {
                @Override
                public String toString() {
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1
                            : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };

            while (true) {
                out.write(buf, pos, count - pos);

                count = -1;
                fillBuffer();

                for (int i = pos; i != count; ++i) {
                    if (buf[i] == '\n') {
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
