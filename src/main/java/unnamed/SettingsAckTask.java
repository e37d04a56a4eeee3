/*
 * A task that, when run, calls a(true, first, second) on the connection the reader refers to
 * through this$0 and returns -1.
 */
package unnamed;

import okhttp3.internal.http2.Http2Connection;

public final class SettingsAckTask extends Task {
    public final Http2Connection.ReaderRunnable connectionReader;
    public final int first;
    public final int second;

    public SettingsAckTask(String message, boolean result, String name, boolean cancelable, Http2Connection.ReaderRunnable connection, int first, int second) {
        super(name, cancelable);
        this.connectionReader = connection;
        this.first = first;
        this.second = second;
    }

    @Override
    public long runOnce() {
        // Both ints were fixed when the task was built, so the call uses those values however late
        // it runs.
        this.connectionReader.this$0.a(true, this.first, this.second);
        return -1;
    }
}
