/*
 * Holds the activity layout's root, toolbar and fragment container; with no variables, the flags
 * only track whether a first pass is pending, and executeBindings has nothing to apply beyond
 * clearing them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;

/**
 * Binding of activity_persona_list: the toolbar and the container the persona fragments go in.
 * No variables.
 */
public class PersonaListBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 and 2 of the view array; slot 0, the root, is found by its tag, which the
        // constructor clears.
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.fragment_container, 2);
    }

    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final FrameLayout fragmentContainer;
    // Pending changes: 1 full rebind
    public long dirtyFlags = -1L;

    public PersonaListBinding(DataBindingComponent bindingComponent, View view) {
        // 3 is the length of the view array: root, toolbar and container.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private PersonaListBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        toolbar = (Toolbar) objects[1];
        fragmentContainer = (FrameLayout) objects[2];
        setRootTag(view);
        // Leaves the full-rebind bit set, so hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    /**
     * Clearing the flags is the whole pass; it is what makes hasPendingBindings return false
     * afterwards.
     */
    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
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
        // No observable fields are registered (the 0 passed to super), so no change is ever
        // handled here.
        return false;
    }
}
