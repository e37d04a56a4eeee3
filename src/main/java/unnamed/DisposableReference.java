package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Base reference that implements the common operations on Disposables.
 *
 * @param <T> the referenced value type
 */
public abstract class DisposableReference<T> extends AtomicReference<T> implements Disposable {
    /**
     * Null is rejected because a null reference means disposed.
     */
    public DisposableReference(T value) {
        ObjectChecks.requireNonNull(value, "value is null");
        set(value);
    }

    @Override
    public final void dispose() {
        // The plain read skips the atomic write once disposed. getAndSet then lets only one
        // concurrent caller run onDispose.
        if (get() != null) {
            T old = getAndSet(null);
            if (old != null) {
                onDispose(old);
            }
        }
    }

    public final boolean isDisposed() {
        return get() == null;
    }

    /**
     * Called by dispose() if it replaced a non-null reference with null.
     *
     * @param value the non-null value
     */
    public abstract void onDispose(T value);
}
