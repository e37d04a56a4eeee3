/*
 * A task that compares two connection counters read through Http2Connection.e and
 * Http2Connection.d, both read while holding the connection's lock. If e is below d, it calls
 * Http2Connection.a with null and returns -1. Otherwise it stores d + 1 through Http2Connection.c,
 * calls a(false, 1, 0) on the connection and returns its interval rather than -1.
 */
package unnamed;

import okhttp3.internal.http2.Http2Connection;

public final class WindowWaitTask extends Task {
    public final Http2Connection connection;
    public final long interval;

    public WindowWaitTask(String message, String name, Http2Connection connection, long interval) {
        super(name, false, 2, null);
        this.connection = connection;
        this.interval = interval;
    }

    @Override
    public long runOnce() {
        boolean failed;
        synchronized (this.connection) {
            // Example: e 3 and d 4 takes the failed path; e 4 and d 4 stores 5 through c and goes
            // on to return the interval.
            if (Http2Connection.e(this.connection) < Http2Connection.d(this.connection)) {
                failed = true;
            } else {
                Http2Connection.c(this.connection, Http2Connection.d(this.connection) + 1L);
                failed = false;
            }
        }
        // The failure call and the a(false, 1, 0) call run after the lock is released.
        if (failed) {
            Http2Connection.a(this.connection, null);
            return -1;
        }
        this.connection.a(false, 1, 0);
        return this.interval;
    }
}
