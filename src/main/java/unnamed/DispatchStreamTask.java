/*
 * A task that, when run, reads a Settings value out of a shared ObjectRef. It passes that value,
 * with the connection the reader refers to through this$0, to the a method of the object that
 * connection's h() returns, and then returns -1.
 */
package unnamed;

import kotlin.jvm.internal.Ref.ObjectRef;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

public final class DispatchStreamTask extends Task {
    public final ObjectRef holder;
    public final Http2Connection.ReaderRunnable reader;

    public DispatchStreamTask(String message, boolean result, String name, boolean cancelable, Http2Connection.ReaderRunnable connection, ObjectRef holder, boolean clear, Settings settings, LongHolder refHolder, ObjectRef secondHolder) {
        super(name, cancelable);
        this.reader = connection;
        this.holder = holder;
    }

    @Override
    public long runOnce() {
        // The holder is read when the task runs, not when it is built, so it sees whatever
        // Settings was stored in it by then.
        this.reader.this$0.h().a(this.reader.this$0, (Settings) this.holder.element);
        return -1;
    }
}
