/*
 * Declares a node holding one nullable ai2 value and an integer index.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface ThreadSafeHeapNode {
    void a(@Nullable ai2<?> value);

    @Nullable
    ai2<?> b();

    int getIndex();

    void setIndex(int index);
}
