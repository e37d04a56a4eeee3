/*
 * Connects the link row's views to a ThemeColorPalette. The constructor maps the root and the two
 * id'd children, setColorPalette records the palette and requests a rebind, and executeBindings
 * applies the palette's colors on the next pass. mDirtyFlags, locked on this, carries pending
 * changes between the setter, invalidateAll, hasPendingBindings and executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;

/**
 * Binding of attachment_link_view_holder (AttachmentLinkAdapter): a link being attached, its name field and
 * remove button; variable colorPalette.
 */
public class AttachmentLinkViewHolderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root
        // layout, which has no id entry.
        sViewsWithIds.put(R.id.et_link_name, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
    }

    public final LinearLayout rootLayout;
    public final EditText etLinkName;
    public final ImageView ivClose;
    protected ThemeColorPalette mColorPalette;
    // Pending changes: one bit a variable in order, the last bit a full rebind
    private long mDirtyFlags = -1L;

    public AttachmentLinkViewHolderBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the slot count: the root plus the two id'd views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AttachmentLinkViewHolderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etLinkName = (EditText) bindings[1];
        this.ivClose = (ImageView) bindings[2];
        setRootTag(root);
        // Leaves the flags at 2, so the first pass runs the palette branch (2 & 3 is nonzero) even
        // before setColorPalette is called.
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.mColorPalette = colorPalette;
        synchronized (this) {
            // Sets the palette bit; with a full rebind still pending, the flags become 3.
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and reset under the lock, so a setter running meanwhile sets a bit
            // for the next pass instead of losing it.
            mDirtyFlags = 0L;
        }
        // The mask 3 covers both bits, so either a palette change or a full rebind recolors the
        // views.
        if ((dirtyFlags & 3L) != 0L) {
            ThemeColorPalette palette = mColorPalette;
            // A null palette skips both calls, and the views keep whatever colors they already
            // had.
            if (palette != null) {
                ViewColorBinder.setEditTextColor(etLinkName, palette.getPrimaryTextColor());
                ViewColorBinder.setImageViewFilterColor(ivClose, palette.getSecondaryColor());
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }
}
