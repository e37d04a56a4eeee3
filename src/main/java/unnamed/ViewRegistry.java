package unnamed;

import android.util.SparseArray;
import android.view.View;

/**
 * Holds lookup tables of views by view, id and name.
 */
public class ViewRegistry {
    /**
     * viewsById is a SparseArray, so views are looked up by int id without boxing.
     */
    public final KeyValueMap<View, ViewInfo> viewInfoMap = new KeyValueMap<>();
    public final SparseArray<View> viewsById = new SparseArray<>();
    public final ItemCollection<View> viewSet = new ItemCollection<>();
    public final KeyValueMap<String, View> viewsByName = new KeyValueMap<>();
}
