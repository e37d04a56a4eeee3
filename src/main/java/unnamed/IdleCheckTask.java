/*
 * A task that, when run, makes the single call a(false, 2, 0) on its Http2Connection and returns
 * -1.
 */
package unnamed;

import okhttp3.internal.http2.Http2Connection;

public final class IdleCheckTask extends Task {
    public final Http2Connection connection;

    public IdleCheckTask(String message, boolean result, String name, boolean cancelable, Http2Connection connection) {
        super(name, cancelable);
        this.connection = connection;
    }

    @Override
    public long runOnce() {
        this.connection.a(false, 2, 0);
        return -1;
    }
}
