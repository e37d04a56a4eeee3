/*
 * Fixed-size value buffer paired with a coroutine context. push writes at top and advances it,
 * reset rewinds top to 0, and pop then reads the same slots forward in push order.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.CoroutineContext;

public final class ObjectStack {

    public Object[] items;

    /**
     * Shared cursor for both writes and reads; at most capacity values fit between resets.
     */
    public int top;

    @NotNull
    public final CoroutineContext context;

    public ObjectStack(@NotNull CoroutineContext context, int capacity) {
        this.context = context;
        this.items = new Object[capacity];
    }

    @NotNull
    public final CoroutineContext getContext() {
        return this.context;
    }

    public final void push(@Nullable Object value) {
        this.items[this.top++] = value;
    }

    public final void reset() {
        this.top = 0;
    }

    // Reads the values back in the order they were pushed, starting after reset()
    @Nullable
    public final Object pop() {
        return this.items[this.top++];
    }

}
