/*
 * Computes a value once, on the first getValue call, using double-checked locking on lock, which
 * defaults to this instance when none is given.
 */
package unnamed;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LazyValue<T> implements Lazy<T>, Serializable {
	public volatile Object value;
	public ResultSupplier<? extends T> initializer;
	public final Object lock;

	public LazyValue(@NotNull ResultSupplier<? extends T> initializer, @Nullable Object lock) {
		Intrinsics.checkNotNullParameter(initializer, "initializer");
		this.initializer = initializer;
		value = UninitializedMarker.INSTANCE;
		this.lock = lock == null ? this : lock;
	}

	public LazyValue(ResultSupplier initializer, Object lock, int mask, DefaultConstructorMarker marker) {
		// Bit 2 of mask drops the passed lock: mask 2 makes lock null, so the first constructor
		// falls back to this.
		this(initializer, (mask & 2) != 0 ? null : lock);
	}

	public boolean isInitialized() {
		return value != UninitializedMarker.INSTANCE;
	}

	@Override
	public T getValue() {
		Object value = this.value;
		if (value != UninitializedMarker.INSTANCE) {
			return (T) value;
		}

		synchronized (lock) {
			value = this.value;
			// Rechecked under the lock so that a thread that waited does not run the initializer
			// again.
			if (value == UninitializedMarker.INSTANCE) {
				Intrinsics.checkNotNull(initializer);
				value = initializer.invoke();
				this.value = value;
				// Dropped after use because value now holds the result; later calls return before
				// reaching here.
				initializer = null;
			}
		}

		return (T) value;
	}

	@NotNull
	@Override
	public String toString() {
		return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
	}
}
