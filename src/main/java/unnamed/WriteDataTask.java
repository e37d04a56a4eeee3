/*
 * A task that, when run, calls b(streamId, errorCode) on its connection and returns -1. An
 * IOException from that call is passed, with the connection, to Http2Connection.a rather than
 * propagating.
 */
package unnamed;

import java.io.IOException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class WriteDataTask extends Task {
    public final ErrorCode errorCode;
    public final Http2Connection connection;
    public final int streamId;

    public WriteDataTask(String message, boolean result, String name, boolean cancelable, Http2Connection connection, int streamId, ErrorCode errorCode) {
        super(name, cancelable);
        this.connection = connection;
        this.streamId = streamId;
        this.errorCode = errorCode;
    }

    @Override
    public long runOnce() {
        try {
            // keeps the IOException handler valid when the callee declares no exception
            if (false) {
                throw (IOException) null;
            }
            // Unlike ResetStreamTask, this task removes the stream id from no collection.
            this.connection.b(this.streamId, this.errorCode);
        } catch (IOException e) {
            Http2Connection.a(this.connection, e);
        }
        return -1;
    }
}
