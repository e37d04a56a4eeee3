/*
 * Forwards list change events to a RecyclerView adapter: each li callback calls the matching
 * notify method with the same positions and counts, so moves, range inserts, removals and changes
 * reach the adapter unchanged.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Dispatches list update events to the given adapter.
 */
public final class AdapterListUpdateCallback implements li {
    public final RecyclerView.Adapter a;

    /**
     * @param adapter The Adapter to send updates to.
     */
    public AdapterListUpdateCallback(RecyclerView.Adapter adapter) {
        this.a = adapter;
    }

    @Override
    public void a(int fromPosition, int toPosition) {
        a.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void b(int position, int count) {
        a.notifyItemRangeInserted(position, count);
    }

    @Override
    public void c(int position, int count) {
        a.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void a(int position, int count, Object payload) {
        // The payload is passed through as given, letting the adapter rebind only what changed.
        a.notifyItemRangeChanged(position, count, payload);
    }
}
