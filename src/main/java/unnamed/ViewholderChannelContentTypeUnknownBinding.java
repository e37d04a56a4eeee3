/*
 * Holds the single root LinearLayout of its layout and runs the dirty-flag cycle with nothing to
 * bind. invalidateAll marks a pass, hasPendingBindings reports it and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * ContentTypeViewModel for viewholder_channel_content_type_unknown: the notice a post of an unknown
 * type shows in place of its body. No variables, so a pass only clears the flags.
 */
public class ViewholderChannelContentTypeUnknownBinding extends ContentTypeViewModel {

    /**
     * Both are null, so mapBindings fills only slot 0, the root, and includes nothing and looks up
     * no view by id.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;

    public final LinearLayout rootLayout;
    // Pending changes: 1 full rebind
    public long dirtyFlags = -1L;

    public ViewholderChannelContentTypeUnknownBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includes, viewsWithIds));
    }

    private ViewholderChannelContentTypeUnknownBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        // Throws ClassCastException if the root of the layout is not a LinearLayout.
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Schedules a first pass right after construction, and hasPendingBindings returns true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
