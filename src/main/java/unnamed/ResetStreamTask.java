/*
 * A task that, when run, passes a stream id and an ErrorCode to the a method of the object
 * Http2Connection.f returns. Then, holding the connection's lock, it removes the id from the
 * collection Http2Connection.b returns. Neither step sits in a try, and the task returns -1.
 */
package unnamed;

import kotlin.Unit;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class ResetStreamTask extends Task {
    public final ErrorCode errorCode;
    public final Http2Connection connection;
    public final int streamId;

    public ResetStreamTask(String message, boolean result, String name, boolean cancelable, Http2Connection connection, int streamId, ErrorCode errorCode) {
        super(name, cancelable);
        this.connection = connection;
        this.streamId = streamId;
        this.errorCode = errorCode;
    }

    @Override
    public long runOnce() {
        Http2Connection.f(this.connection).a(this.streamId, this.errorCode);
        synchronized (this.connection) {
            Http2Connection.b(this.connection).remove(this.streamId);
            Unit unit = Unit.INSTANCE;
        }
        return -1;
    }
}
