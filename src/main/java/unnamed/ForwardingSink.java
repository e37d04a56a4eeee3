/*
 * Base ByteSink that passes write, flush, timeout and close straight to a wrapped delegate, so a
 * subclass overrides only the calls it needs to change and inherits the rest.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class ForwardingSink implements ByteSink {
    @NotNull
    public final ByteSink delegate;

    @Override
    public void write(@NotNull BufferSource source, long byteCount ) {
        Intrinsics.c(source, "source");
        delegate.write(source, byteCount);
    }

    @Override
    public void flush() {
        this.delegate.flush();
    }

    @Override
    @NotNull
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    @NotNull
    public String toString() {
        // Uses the runtime class name, so a subclass named CountingSink wrapping d prints as
        // CountingSink(d).
        return this.getClass().getSimpleName() + '(' + this.delegate + ')';
    }

    @Override
    public void close() {
        delegate.close();
    }

    public ForwardingSink(@NotNull ByteSink delegate) {
        Intrinsics.c(delegate, "delegate");
        this.delegate = delegate;
    }
}
