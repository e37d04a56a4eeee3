/*
 * Keeps recycled Segment objects in lock-free stacks, one per slot, so they can be reused instead
 * of allocated. A thread picks its slot from the heads array by its thread id. take swaps the
 * slot's head for the emptySegment marker while it pops, and recycle pushes with a
 * compare-and-set, dropping the segment when the slot is busy, the segment is shared or the stack
 * is full. The head's limit field holds the stack's total size at 8192 bytes per segment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;

public final class SegmentPool {
    public static final int maxPoolSize = 65536;
    /** Marker kept in a slot while a thread is taking the head of that slot. */
    public static final Segment emptySegment = new Segment(new byte[0], 0, 0, false, false) ;
    /**
     * Largest power of two not above twice the processor count minus one, so slotCount - 1 is an
     * all-ones mask; for example 4 processors give 7, hence 4 slots.
     */
    public static final int slotCount = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
    public static final AtomicReference<Segment>[] heads;
    public static final SegmentPool INSTANCE;

    public static final void recycle(@NotNull Segment segment) {
        Intrinsics.c(segment, "segment");
        if ((segment.next == null && segment.prev == null ? 1 : 0) == 0) {
            String message = "Failed requirement.".toString();
            throw new IllegalArgumentException(message);
        } else if (!segment.shared) {
            AtomicReference<Segment> head = INSTANCE.headForCurrentThread();
            Segment first = head.get();
            if (first != emptySegment) {
                int firstLimit = first != null ? first.limit : 0;
                // Each push sets limit to the previous head's total plus 8192, so a slot holds at
                // most 8 segments: the eighth push sets 65536, which blocks any further push.
                if (firstLimit < maxPoolSize) {
                    segment.next = first;
                    segment.pos = 0;
                    segment.limit = firstLimit + 8192;
                    if (!head.compareAndSet(first, segment)) {
                        segment.next = null;
                    }

                }
            }
        }
    }

    @NotNull
    public static final Segment take() {
        AtomicReference<Segment> head = INSTANCE.headForCurrentThread();
        Segment first = head.getAndSet(emptySegment);
        Segment result;
        if (first == emptySegment) {
            result = new Segment();
        } else if (first == null) {
            // Puts the empty state back, since the getAndSet left the marker in the slot.
            head.set(null);
            result = new Segment();
        } else {
            head.set(first.next);
            first.next = null;
            first.limit = 0;
            result = first;
        }

        return result;
    }

    public final AtomicReference<Segment> headForCurrentThread() {
        Thread currentThread = Thread.currentThread();
        Intrinsics.b(currentThread, "Thread.currentThread()");
        int index = (int)(currentThread.getId() & (long)(slotCount - 1));
        return heads[index];
    }

    static {
        SegmentPool pool = new SegmentPool();
        INSTANCE = pool;
        int count = slotCount;
        AtomicReference[] slots = new AtomicReference[count];

        for(int i = 0; i < count; ++i) {
            AtomicReference<Segment> slot = new AtomicReference<>();
            slots[i] = slot;
        }

        heads = slots;
    }
}
