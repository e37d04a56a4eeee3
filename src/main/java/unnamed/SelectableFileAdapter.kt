/*
 * Tracks which files in an adapter are selected. The constructor restores the selection by
 * matching item paths against the given paths. Items are then toggled one at a time, and the
 * selection is read back as paths. clearSelection and selectAll redraw every row, but
 * toggleSelection does not, so callers must refresh the changed row.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import droidninja.filepicker.models.BaseFile

abstract class SelectableFileAdapter<VH: RecyclerView.ViewHolder, T: BaseFile>(
        var items: List<T>, selectedPaths: List<String>) :
        RecyclerView.Adapter<VH>(), Selectable<T> {

    /**
     * Matched by equals in contains and remove; keeps insertion order.
     */
    val selectedItems: MutableList<T> = mutableListOf()

    init {
        // Runs once, so assigning a new items list later does not restore or prune the selection.
        restoreSelectedPaths(selectedPaths)
    }

    override fun clearSelection() {
        selectedItems.clear()
        notifyDataSetChanged()
    }

    private fun restoreSelectedPaths(paths: List<String>?) {
        if (paths == null) {
            return
        }

        for (item in items) {
            // An item is added once per matching path, so paths ["a","a"] give a count of 2.
            for (path in paths) {
                if (item.path == path) {
                    selectedItems.add(item)
                }
            }
        }
    }

    override fun isSelected(item: T) = selectedItems.contains(item)

    override fun toggleSelection(item: T) {
        if (selectedItems.contains(item)) {
            selectedItems.remove(item)
        } else {
            selectedItems.add(item)
        }
    }

    override fun getSelectedCount() = selectedItems.size

    fun getSelectedPaths(): ArrayList<String> {
        val paths = ArrayList<String>()
        for (item in selectedItems) {
            paths.add(item.path)
        }
        return paths
    }

    fun selectAll() {
        selectedItems.clear()
        selectedItems.addAll(items)
        notifyDataSetChanged()
    }
}
