/*
 * A task that, when run, passes a stream id and its header list to the a method of the object
 * Http2Connection.f returns. Only when that returns true is n().a called with the id and
 * ErrorCode.CANCEL, and the id removed under the connection's lock from the collection
 * Http2Connection.b returns. There is no finished flag here, so a false result leaves everything
 * untouched; an IOException is dropped, and -1 is returned.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class PushRequestTask extends Task {
    public final Http2Connection connection;
    public final List requestHeaders;
    public final int streamId;

    public PushRequestTask(String message, boolean result, String name, boolean cancelable, Http2Connection connection, int streamId, List requestHeaders) {
        super(name, cancelable);
        this.connection = connection;
        this.streamId = streamId;
        this.requestHeaders = requestHeaders;
    }

    @Override
    public long runOnce() {
        if (Http2Connection.f(this.connection).a(this.streamId, this.requestHeaders)) {
            try {
                // keeps the IOException handler valid when the callee declares no exception
                if (false) {
                    throw (IOException) null;
                }
                this.connection.n().a(this.streamId, ErrorCode.CANCEL);
                synchronized (this.connection) {
                    Http2Connection.b(this.connection).remove(this.streamId);
                }
            } catch (IOException e) {
            }
        }
        return -1;
    }
}
