/*
 * Observer base class that tracks which WorkSpec ids pass a subclass's shouldInclude test. refresh
 * rebuilds selectedIds from a source, tells the SelectionManager whether anything is selected,
 * then notifies the listener; setItem and setListener also re-notify. Subclasses decide inclusion
 * and item validity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.Observer;
import androidx.work.impl.model.WorkSpec;

public abstract class SelectionTracker<T> implements Observer<T> {

    /**
     * IDs of the items that matched on the last refresh
     */
    public final List<String> selectedIds;

    /**
     * Listener for Selection / Deselection
     */
    public SelectionListener listener;

    public T item;

    public SelectionManager<T> manager;

    public SelectionTracker(SelectionManager<T> manager) {

        this.selectedIds = new ArrayList<>();

        this.manager = manager;
    }

    /**
     * Clear the selection list
     */
    public void clear() {
        // Only an actual change reaches the manager: clearing an already empty list does not call
        // markDeselected.
        if (!selectedIds.isEmpty()) {
            this.selectedIds.clear();
            this.manager.markDeselected(this);
        }
    }

    public abstract boolean shouldInclude(WorkSpec workSpec);

    public void refresh(Iterable<WorkSpec> source) {
        // Starts from empty so ids from an earlier refresh never linger.
        this.selectedIds.clear();

        for (WorkSpec messageAttachment : source) {
            if (shouldInclude(messageAttachment)) {
                this.selectedIds.add(messageAttachment.id);
            }
        }
        // Exactly one of markDeselected or markSelected runs on every refresh, even when the
        // result is unchanged.
        if (selectedIds.isEmpty()) {
            manager.markDeselected(this);
        } else {
            manager.markSelected(this);
        }
        this.notifyListener(listener, item);
    }

    /**
     * Set the tracked item and notify the listener
     */
    public void setItem(T item) {
        this.item = item;

        this.notifyListener(listener, this.item);
    }

    /**
     * Attach a listener
     */
    public void setListener(SelectionListener listener) {
        // Reassigning the same listener does nothing, so it is not notified twice.
        if (this.listener != listener) {
            this.listener = listener;
            this.notifyListener(this.listener, this.item);
        }
    }

    /**
     * Notify Listener of Selection
     */
    public final void notifyListener(SelectionListener listener, T item) {
        // With no selected ids or no listener, nothing is reported. Otherwise onSelected fires
        // only for a non-null item that fails isItemValid, and a null or valid item gets
        // onDeselected. For example, ids [a] with a null item give onDeselected([a]).
        if (!selectedIds.isEmpty() && listener != null) {
            if (item != null && !isItemValid(item)) {
                listener.onSelected(selectedIds);
            } else {
                listener.onDeselected(selectedIds);
            }
        }

    }

    public abstract boolean isItemValid(T item);

    /**
     * Whether the id is selected while the current item is valid
     */
    public boolean isSelected(String id) {
        // Needs a non-null, valid item plus a matching id.
        return this.item != null && isItemValid(this.item) && selectedIds.contains(id);
    }

    public interface SelectionListener {

        void onSelected(List<String> ids);

        void onDeselected(List<String> ids);
    }
}
