/*
 * A task that, when run, hands one Http2Stream to the a method of the object that the reader's
 * connection's h() returns. If that call throws IOException, the failure is logged with the
 * connection's f() value in the message. The stream's a method is then called with PROTOCOL_ERROR
 * and the exception. An IOException from that second call is dropped, and -1 is returned in every
 * path.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;

public final class ListenerNotifyTask extends Task {
    public final Http2Stream reader;
    public final Http2Connection.ReaderRunnable connectionReader;

    public ListenerNotifyTask(String message, boolean result, String name, boolean cancelable, Http2Stream reader, Http2Connection.ReaderRunnable connectionReader, Http2Stream otherStream, int size, List stream, boolean header) {
        super(name, cancelable);
        this.reader = reader;
        this.connectionReader = connectionReader;
    }

    @Override
    public long runOnce() {
        try {
            // keeps the IOException handler valid when the callee declares no exception
            if (false) {
                throw (IOException) null;
            }
            this.connectionReader.this$0.h().a(this.reader);
        } catch (IOException e) {
            Platform.c.d().a("Http2Connection.Listener failure for " + this.connectionReader.this$0.f(), 4, e);
            try {
                if (false) {
                    throw (IOException) null;
                }
                // Reached only when the first call failed; the stream receives PROTOCOL_ERROR
                // together with the original exception.
                this.reader.a(ErrorCode.PROTOCOL_ERROR, e);
            } catch (IOException e2) {
            }
        }
        return -1;
    }
}
