/*
 * Implements a data binding mapper that, as its tables stand here, knows no layouts and one
 * binding id. It reports no dependencies, returns null from every getDataBinder call, and resolves
 * layout tags to 0. Its tag checks read the viewTagRequired table, which starts empty.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

public class BaseAdaptersDataBinderMapper extends DataBinderMapper {
    public static final SparseIntArray viewTagRequired = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(0);
        return dependencies;
    }

    @Override
    public String convertBrIdToString(final int localizedId) {
        // Only id 0 is mapped, to "_all"; SparseArray.get returns null for any other id.
        return BrIdMap.brIdNames.get(localizedId);
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view, final int layoutId) {
        // SparseIntArray.get yields 0 for a missing key, so only layout ids added to
        // viewTagRequired with a positive value demand a tag.
        if (viewTagRequired.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View[] views, final int layoutId) {
        // Checking for an empty array first keeps views[0] from being read out of bounds.
        if (views == null || views.length == 0) {
            return null;
        }
        if (viewTagRequired.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(final String tag) {
        // A null tag and a tag absent from layoutIds both give 0; with the map built empty here,
        // every tag does.
        if (tag == null) {
            return 0;
        }
        final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal != null ? tmpVal : 0;
    }

    public static class BrIdMap {
        public static final SparseArray<String> brIdNames = new SparseArray<String>(2);

        static {
            BrIdMap.brIdNames.put(0, "_all");
        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds;

        static {
            layoutIds = new HashMap<String, Integer>(0);
        }
    }
}
