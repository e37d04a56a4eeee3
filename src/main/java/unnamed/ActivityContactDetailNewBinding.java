/*
 * Binds the contact detail screen's layout. The constructor maps the root, toolbar and fragment
 * container into slots, and setColorPalette stores the palette, sets bit 1 and requests a rebind.
 * executeBindings then takes and clears the pending bits under the lock. When the palette or a
 * full rebind is pending and a palette is set, it passes the palette's primary, heading and hint
 * grey colours to ViewColorBinder for the toolbar.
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
 * Binding of activity_contact_detail_new: the toolbar, coloured from the variable colorPalette,
 * above the container the contact fragment goes into.
 */
public class ActivityContactDetailNewBinding extends ContactDetailBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.fragment_container, 2);
    }

    public final LinearLayout rootLayout;
    public final FrameLayout fragmentContainer;
    // Pending changes: 1 colorPalette, 2 full rebind
    public long dirtyFlags = -1L;

    public ActivityContactDetailNewBinding(DataBindingComponent bindingComponent, View view) {
        // Slot 0 is the root, and the ids put the toolbar in slot 1 and the container in slot 2,
        // so 3 slots are needed; the count must stay one above the highest slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private ActivityContactDetailNewBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (Toolbar) objects[1]);
        rootLayout = (LinearLayout) objects[0];
        // Clears the binding tag the layout left on the root once the view is mapped.
        rootLayout.setTag(null);
        fragmentContainer = (FrameLayout) objects[2];
        setRootTag(view);
        // Replaces the initial -1 with only the full-rebind bit 2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.colorPalette = colorPalette;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Reading and clearing under the lock means a setter called during a bind sets its bit for
        // the next pass instead of losing it.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = colorPalette;
        // Mask 3 is palette (1) or full rebind (2); for example, setColorPalette right after
        // construction leaves 2 | 1 = 3. A null palette skips the toolbar and leaves its colours
        // as they were.
        if ((flags & 3L) != 0L && palette != null) {
            ViewColorBinder.setToolbarBackgroundColor(toolbar, palette.getPrimaryColor());
            ViewColorBinder.setToolbarTitleColor(toolbar, palette.getPrimaryHeadingColor());
            ViewColorBinder.setToolbarIconColor(toolbar, palette.getHintGreyColor());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // The constructor passes 0 observed local fields, so no change ever sets a bit here.
        return false;
    }
}
