/*
 * A task that, when run, calls n().a on its connection with a stream id and a long increment and
 * returns -1. If that call throws IOException, the connection and the exception go to
 * Http2Connection.a instead of leaving the task.
 */
package unnamed;

import java.io.IOException;
import okhttp3.internal.http2.Http2Connection;

public final class WindowUpdateTask extends Task {
    public final Http2Connection connection;
    public final long increment;
    public final int streamId;

    public WindowUpdateTask(String message, boolean result, String name, boolean cancelable, Http2Connection connection, int streamId, long increment) {
        super(name, cancelable);
        this.connection = connection;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override
    public long runOnce() {
        try {
            // keeps the IOException handler valid when the callee declares no exception
            if (false) {
                throw (IOException) null;
            }
            this.connection.n().a(this.streamId, this.increment);
        } catch (IOException e) {
            Http2Connection.a(this.connection, e);
        }
        return -1;
    }
}
