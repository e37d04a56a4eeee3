/*
 * Colours one developer option row from a ThemeColorPalette, with the two text views held by the
 * DeveloperOptionBinding base. setColorPalette stores the palette in the base's field, marks bit 1
 * and asks for a rebind. executeBindings paints the background and both texts when that bit or the
 * full-rebind bit is set and a palette is present.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;

/**
 * one developer option: its title and description, coloured from the variable colorPalette.
 */
public class ViewHolderDeveloperOptionBinding extends DeveloperOptionBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the two text ids to slots 1 and 2, which the constructor passes to the base class. Slot
     * 0 is the root.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.textViewTitle, 1);
        viewsWithIds.put(R.id.textViewDescription, 2);
    }

    public final LinearLayout rootLayout;
    // Pending changes: one bit per variable in declaration order, 2 full rebind
    public long dirtyFlags = -1L;

    public ViewHolderDeveloperOptionBinding(DataBindingComponent bindingComponent, View view) {
        // The 3 is the root plus the two mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private ViewHolderDeveloperOptionBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Passes the title and description views to the base, which keeps them in textViewTitle
        // and textViewDescription.
        super(bindingComponent, view, 0, (TextView) objects[1], (TextView) objects[2]);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(view);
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
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = colorPalette;
        // Mask 3 covers the palette bit and the full-rebind bit. Color.parseColor throws
        // IllegalArgumentException for a colour string it cannot parse, so each palette colour
        // must be in a format it accepts.
        if ((flags & 3L) != 0L && palette != null) {
            rootLayout.setBackgroundColor(Color.parseColor(palette.getBackgroundPrimaryColor()));
            textViewTitle.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
            textViewDescription.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes the mask 3 test, so the next pass repaints everything once a
            // palette is set.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading the flags under the lock keeps the check consistent with setters that run
            // concurrently.
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
