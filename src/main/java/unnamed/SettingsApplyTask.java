/*
 * A task that, when run, hands the clear flag and Settings captured at construction to the
 * reader's b method and returns -1.
 */
package unnamed;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

public final class SettingsApplyTask extends Task {
    public final boolean clear;
    public final Http2Connection.ReaderRunnable connectionReader;
    public final Settings settings;

    public SettingsApplyTask(String message, boolean result, String name, boolean cancelable, Http2Connection.ReaderRunnable connection, boolean clear, Settings settings) {
        super(name, cancelable);
        this.connectionReader = connection;
        this.clear = clear;
        this.settings = settings;
    }

    @Override
    public long runOnce() {
        // The Settings object is held by reference from construction, so the call sees its
        // contents as they are when the task runs.
        this.connectionReader.b(this.clear, this.settings);
        return -1;
    }
}
