/*
 * Removes the head item of a lock-free queue only when its type equals the given mode, and
 * otherwise returns null with the queue left as it was. Each try reads the current core's packed
 * 64-bit state. Bit 60 marks the core as frozen, the low 30 bits hold the head and bits 30 to 59
 * hold the tail. A frozen core makes the method move the queue's current core on to the next one
 * and start again. A match is claimed by a compare-and-set on the head.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ConditionalRemoveQueue extends LockFreeQueue<Item> {
    @Nullable
    public final Item removeFirstMatching(@NotNull final BlockingType mode) {
        Intrinsics.d(mode, "mode");

        while (true) {
            LockFreeQueueCore core = (LockFreeQueueCore) this._cur$internal;
            Object result;
            while (true) {
                final long state = core._state$internal;
                result = null;
                // A frozen core cannot be removed from, so the sentinel makes the outer loop move
                // to the next core.
                if ((0x1000000000000000L & state) != 0L) {
                    result = LockFreeQueueCore.REMOVE_FROZEN;
                    break;
                }

                final LockFreeQueueCore.Companion companion = LockFreeQueueCore.COMPANION;
                boolean valid = false;
                final int head = (int) ((0x3FFFFFFFL & state) >> 0);
                final int tail = (int) ((0xFFFFFFFC0000000L & state) >> 30);
                // Equal masked head and tail mean the queue is empty, so the result stays null.
                if ((tail & LockFreeQueueCore.getMask(core)) == (LockFreeQueueCore.getMask(core) & head)) {
                    break;
                }

                final Object value = core.array.get(LockFreeQueueCore.getMask(core) & head);
                // A null slot means a producer has claimed it but not yet written it. A single
                // consumer gives up and returns null rather than wait.
                if (value == null) {
                    // a multi-consumer queue spins until the slot is filled
                    if (!LockFreeQueueCore.isSingleConsumer(core)) {
                        continue;
                    }
                } else if (!(value instanceof LockFreeQueueCore.Placeholder)) {
                    if (((Item) value).getType() == mode) {
                        valid = true;
                    }

                    if (valid) {
                        // The head wraps within its 30-bit field, for example 0x3FFFFFFF + 1
                        // becomes 0.
                        final int newHead = (head + 1) & 0x3FFFFFFF;
                        // A lost race makes a multi-consumer queue re-read the state. A single
                        // consumer instead calls removeSlowPath repeatedly until it returns null.
                        if (!LockFreeQueueCore.stateUpdater.compareAndSet(core, state, LockFreeQueueCore.COMPANION.updateHead(state, newHead))) {
                            if (!LockFreeQueueCore.isSingleConsumer(core)) {
                                continue;
                            }
                            LockFreeQueueCore current = core;
                            do {
                                current = LockFreeQueueCore.removeSlowPath(current, head, newHead);
                            } while (current != null);
                        } else {
                            // Clearing the slot only after the head has moved keeps other
                            // consumers from taking the same item.
                            core.array.set(LockFreeQueueCore.getMask(core) & head, null);
                        }
                        result = value;
                    }
                }
                break;
            }
            if (result != LockFreeQueueCore.REMOVE_FROZEN) {
                return (Item) result;
            }

            // The compare-and-set may fail if another thread already advanced the core. The loop
            // retries on whatever core is current either way.
            LockFreeQueue.curUpdater.compareAndSet(this, core, core.next());
        }
    }

    public ConditionalRemoveQueue() {
        super(false);
    }
}
