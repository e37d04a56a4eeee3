/*
 * Implements a queue that keeps its current storage core in one volatile field and replaces it by
 * compare-and-set. Each operation reads the core and tries it. When the core cannot serve (code 1
 * from addLast, false from close, FROZEN during removal), the operation swaps in cur.next() and
 * retries on whatever core is current then.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LockFreeQueue<E> {
    /**
     * newUpdater looks up the volatile field by the string "_cur$internal" when the class
     * initialises, so the field name and this string must stay identical.
     */
    public static final AtomicReferenceFieldUpdater _cur$FU = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeQueue.class, Object.class, "_cur$internal"
    );

    public volatile Object _cur$internal;

    public LockFreeQueue(boolean singleConsumer) {
        // The first core is built with 8 and the singleConsumer flag; later cores come only from
        // next().
        this._cur$internal = new LockFreeQueueCore<>(8, singleConsumer);
    }

    public final boolean addLast(@NotNull E element) {
        while (true) {
            LockFreeQueueCore<E> cur = (LockFreeQueueCore<E>) _cur$internal;
            switch (cur.addLast(element)) {
                case 0:
                    return true;
                case 1:
                    // If another thread has already replaced cur, this compare-and-set fails
                    // without harm and the loop rereads the field.
                    _cur$FU.compareAndSet(this, cur, cur.next());
                    break;
                case 2:
                    // Code 2 returns false without retrying.
                    return false;
            }
        }
    }

    public final int size() {
        LockFreeQueueCore<E> cur = (LockFreeQueueCore<E>) _cur$internal;

        // Counts only the current core.
        return cur.size();
    }

    public final void close() {
        while (true) {
            LockFreeQueueCore<E> cur = (LockFreeQueueCore<E>) _cur$internal;

            if (cur.close())
                return;

            _cur$FU.compareAndSet(this, cur, cur.next());
        }
    }

    @Nullable
    public final E removeFirstOrNull() {
        while (true) {
            LockFreeQueueCore<E> cur = (LockFreeQueueCore<E>) _cur$internal;

            Object result;
            while (true) {
                long state = cur._state$internal;
                result = null;

                // The core is frozen; move on to its successor.
                if ((0x1000000000000000L & state) != 0L) {
                    result = LockFreeQueueCore.FROZEN;
                    break;
                }

                // The state packs head into bits 0 to 29 and tail into bits 30 to 59; for example,
                // head 5 and tail 7 is 5 | (7L << 30).
                int head = (int) ((0x3fffffffL & state) >> 0);
                int tail = (int) ((0xfffffffc0000000L & state) >> 30);

                // Empty queue.
                if ((tail & LockFreeQueueCore.getMask(cur)) == (LockFreeQueueCore.getMask(cur) & head)) {
                    break;
                }

                // A Placeholder in the slot also ends the attempt with null.
                Object element = cur.array.get(LockFreeQueueCore.getMask(cur) & head);
                if (element == null) {
                    if (!LockFreeQueueCore.isSingleConsumer(cur)) {
                        // With several consumers, a null slot makes the loop reread the state and
                        // retry; a single consumer stops and returns null.
                        continue;
                    }
                } else if (!(element instanceof LockFreeQueueCore.Placeholder)) {
                    // Head wraps within 30 bits: 0x3fffffff + 1 becomes 0.
                    int newHead = head + 1 & 0x3fffffff;
                    if (!LockFreeQueueCore._state$FU.compareAndSet(cur, state,
                            LockFreeQueueCore.Companion.updateHead(state, newHead))) {
                        if (!LockFreeQueueCore.isSingleConsumer(cur)) {
                            continue;
                        }
                        LockFreeQueueCore<E> core = cur;
                        do {
                            // A single consumer whose compare-and-set failed walks advanceHead
                            // through successive cores until it returns null, and still returns
                            // the element it read.
                            core = LockFreeQueueCore.advanceHead(core, head, newHead);
                        } while (core != null);
                    } else {
                        // The slot is cleared only after the head has moved past it.
                        cur.array.set(LockFreeQueueCore.getMask(cur) & head, null);
                    }
                    result = element;
                }
                break;
            }

            // FROZEN is never returned to callers; it triggers the move to the next core.
            if (result != LockFreeQueueCore.FROZEN) {
                return (E) result;
            }

            _cur$FU.compareAndSet(this, cur, cur.next());
        }
    }
}
