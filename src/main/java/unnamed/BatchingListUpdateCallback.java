package unnamed;

/**
 * A ListUpdateCallback that wraps another one and merges consecutive compatible
 * events before passing them on.
 * <p>
 * For example, if it receives the following events:
 * <pre>
 *     onChanged(0, 3);  // change 3 items starting at 0
 *     onChanged(3, 3);  // change 3 items starting at 3
 * </pre>
 * It can dispatch a single, combined event, as follows:
 * <pre>
 *     onChanged(0, 6);  // change 6 items starting at 0
 * </pre>
 */
public class BatchingListUpdateCallback implements ListUpdateCallback {
    /**
     * The current operation we are accumulating, one of the OP_* constants.
     */
    public int pendingOp = OP_NONE;
    /**
     * Position and count are read only while pendingOp is not OP_NONE, so they are left stale
     * after a dispatch.
     */
    public int pendingPosition = -1;
    public int pendingCount = -1;
    public Object pendingPayload = null;

    private static final int OP_NONE = 0;
    private static final int OP_INSERT = 1;
    private static final int OP_REMOVE = 2;
    private static final int OP_CHANGE = 3;

    public final ListUpdateCallback callback;

    public BatchingListUpdateCallback(ListUpdateCallback callback) {
        this.callback = callback;
    }

    /**
     * Passes the accumulated event, if any, on to the wrapped callback.
     */
    public void dispatchPending() {
        // The last accumulated event reaches the wrapped callback only through this call, so it
        // must follow the final event.
        switch (pendingOp) {
            case OP_NONE:
                // nop
                break;
            case OP_INSERT:
                callback.b(pendingPosition, pendingCount);
                break;
            case OP_REMOVE:
                callback.c(pendingPosition, pendingCount);
                break;
            case OP_CHANGE:
                callback.onChanged(pendingPosition, pendingCount, pendingPayload);
                break;
        }
        // Clearing the payload stops a later change from merging against an old one. A second call
        // then does nothing.
        pendingPayload = null;
        pendingOp = OP_NONE;
    }

    @Override
    public void a(int position, int count) {
        // Never batched
        dispatchPending();
        // Pending events go out first so the wrapped callback sees them in arrival order.
        callback.a(position, count);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        boolean batch = false;
        if (pendingOp == OP_CHANGE) {
            // Merges only when the ranges touch or overlap and the payload is the same object.
            // Example: pending (0, 3) plus (2, 4) becomes (0, 6).
            if (position <= pendingPosition + pendingCount
                    && (position + count >= pendingPosition)
                    && pendingPayload == payload) {
                // take potential overlap into account by augmenting range
                int previousEndPosition = pendingPosition + pendingCount;
                pendingPosition = Math.min(position, pendingPosition);
                pendingCount = Math.max(previousEndPosition, position + count) - pendingPosition;
                batch = true;
            }
        }
        if (!batch) {
            dispatchPending();
            pendingPosition = position;
            pendingCount = count;
            pendingPayload = payload;
            pendingOp = OP_CHANGE;
        }
    }

    @Override
    public void b(int position, int count) {
        boolean batch = false;
        // merged when the new range starts inside the pending one
        if (pendingOp == OP_INSERT) {
            if (position >= pendingPosition && position <= pendingPosition + pendingCount) {
                // Example: pending (5, 2) plus an insert of 3 at 6 becomes (5, 5).
                pendingCount += count;
                pendingPosition = Math.min(position, pendingPosition);
                batch = true;
            }
        }
        if (!batch) {
            dispatchPending();
            pendingPosition = position;
            pendingCount = count;
            pendingOp = OP_INSERT;
        }
    }

    @Override
    public void c(int position, int count) {
        boolean batch = false;
        // merged when the pending range starts inside the new one
        if (pendingOp == OP_REMOVE) {
            // Example: pending (4, 2) plus a removal of 3 at 2 becomes (2, 5).
            if (pendingPosition >= position && pendingPosition <= position + count) {
                pendingCount += count;
                pendingPosition = position;
                batch = true;
            }
        }
        if (!batch) {
            dispatchPending();
            pendingPosition = position;
            pendingCount = count;
            pendingOp = OP_REMOVE;
        }
    }

}
