/*
 * A task that, when run, passes a stream id, its header list and a finished flag to the a method
 * of the object Http2Connection.f returns, keeping the boolean it answers as cancel. When cancel
 * is true, n().a is called with the id and ErrorCode.CANCEL. When cancel is true or the input is
 * finished, the id is removed under the connection's lock from the collection Http2Connection.b
 * returns. The task then returns -1.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class PushHeadersTask extends Task {
    public final Http2Connection connection;
    public final boolean inFinished;
    public final List requestHeaders;
    public final int streamId;

    public PushHeadersTask(String message, boolean result, String name, boolean cancelable, Http2Connection connection, int streamId, List requestHeaders, boolean inFinished) {
        super(name, cancelable);
        this.connection = connection;
        this.streamId = streamId;
        this.requestHeaders = requestHeaders;
        this.inFinished = inFinished;
    }

    @Override
    public long runOnce() {
        // Evaluated before the try, so an exception from this call is not caught here, unlike in
        // PushCancelTask.
        boolean cancel = Http2Connection.f(this.connection).a(this.streamId, this.requestHeaders, this.inFinished);
        try {
            // keeps the IOException handler valid when the callee declares no exception
            if (false) {
                throw (IOException) null;
            }
            if (cancel) {
                this.connection.n().a(this.streamId, ErrorCode.CANCEL);
            }
            if (cancel || this.inFinished) {
                synchronized (this.connection) {
                    Http2Connection.b(this.connection).remove(this.streamId);
                }
            }
        } catch (IOException e) {
        }
        return -1;
    }
}
