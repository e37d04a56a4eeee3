/*
 * A task that, when run, passes a stream id, a data buffer, its byte count and a finished flag to
 * the a method of the object Http2Connection.f returns, keeping the boolean it answers as cancel.
 * When cancel is true, n().a is called with the id and ErrorCode.CANCEL. When cancel is true or
 * the input is finished, the id is removed from the collection Http2Connection.b returns. An
 * IOException inside the try is dropped, and -1 is returned.
 */
package unnamed;

import java.io.IOException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okio.Buffer;

public final class PushCancelTask extends Task {
    public final int byteCount;
    public final Http2Connection connection;
    public final boolean inFinished;
    public final Buffer source;
    public final int streamId;

    public PushCancelTask(String message, boolean result, String name, boolean cancelable, Http2Connection connection, int streamId, Buffer source, int byteCount, boolean inFinished) {
        super(name, cancelable);
        this.connection = connection;
        this.streamId = streamId;
        this.source = source;
        this.byteCount = byteCount;
        this.inFinished = inFinished;
    }

    @Override
    public long runOnce() {
        try {
            // keeps the IOException handler valid when the callee declares no exception
            if (false) {
                throw (IOException) null;
            }
            boolean cancel = Http2Connection.f(this.connection).a(this.streamId, this.source, this.byteCount, this.inFinished);
            if (cancel) {
                this.connection.n().a(this.streamId, ErrorCode.CANCEL);
            }
            if (cancel || this.inFinished) {
                // The removal holds the connection's lock, so it is serialized with any other code
                // synchronizing on the same connection.
                synchronized (this.connection) {
                    Http2Connection.b(this.connection).remove(this.streamId);
                }
            }
        } catch (IOException e) {
        }
        return -1;
    }
}
