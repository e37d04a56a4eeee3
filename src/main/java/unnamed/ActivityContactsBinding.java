/*
 * Fills in the contacts screen's toolbar binding. The constructor hands the app bar, container,
 * image and toolbar to ToolbarContentBinding and clears the tags on the views it mapped.
 * setViewModel takes a ThemeColorPalette, sets bit 1 and requests a rebind. executeBindings then
 * parses the palette's primary and heading colours onto the toolbar's background and title when
 * the palette or a full rebind is pending.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.latch.app.R;

/**
 * ToolbarContentBinding for activity_contacts: the contacts screen's toolbar and the container its
 * list fragments go in; the palette colours the toolbar.
 */
public class ActivityContactsBinding extends ToolbarContentBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.fragment_container, 4);
    }

    public final LinearLayout rootLayout;
    // Pending changes: 1 viewModel, 2 full rebind
    public long dirtyFlags = -1L;

    public ActivityContactsBinding(DataBindingComponent bindingComponent, View view) {
        // Slots 1 and 2 come from tagged views and slots 3 and 4 from these ids, so 5 slots cover
        // 0 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    private ActivityContactsBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slot order differs from argument order: the container is slot 4 and the toolbar is slot
        // 3.
        super(bindingComponent, view, 0, (AppBarLayout) objects[1], (FrameLayout) objects[4], (ImageView) objects[2], (Toolbar) objects[3]);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        ((View) objects[1]).setTag(null);
        ((View) objects[2]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setViewModel(ThemeColorPalette viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = viewModel;
        // Mask 3 is view model (1) or full rebind (2); with a null palette nothing is recoloured.
        if ((flags & 3L) != 0L && palette != null) {
            // Color.parseColor throws IllegalArgumentException on an unparsable string, which
            // would end this pass before the title colour is set.
            toolbar.setBackgroundColor(Color.parseColor(palette.getPrimaryColor()));
            toolbar.setTitleTextColor(Color.parseColor(palette.getPrimaryHeadingColor()));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 1 with 2, which still passes mask 3.
            dirtyFlags = 2L;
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
