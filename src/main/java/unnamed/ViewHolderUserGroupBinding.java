/*
 * Colours one row of the groups list from a ThemeColorPalette: the title gets the primary text
 * colour and the edit action gets the accent colour. setThemePalette stores the palette, sets bit
 * 1 under the lock and requests a rebind. executeBindings takes and clears the bits and paints
 * when bit 1 or the full-rebind bit (2) is set and a palette is present.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;

/**
 * A row of the groups list (view_holder_user_group): the group's title and its edit action, in the
 * palette's colours; EditableGroupListAdapter fills them. Dirty bits: 1 themePalette, 2 full rebind.
 */
public class ViewHolderUserGroupBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, the views are found through the tags the layout gives to bound views. The
     * constructor then clears those tags.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final ConstraintLayout clGroup;
    public final TextView tvGroupTitle;
    public final TextView tvGroupEdit;
    protected ThemeColorPalette mThemePalette;
    public long mDirtyFlags = -1L;

    public ViewHolderUserGroupBinding(DataBindingComponent bindingComponent, View view) {
        // The 3 is the root plus the two bound text views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ViewHolderUserGroupBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        clGroup = (ConstraintLayout) bindings[0];
        tvGroupTitle = (TextView) bindings[1];
        tvGroupEdit = (TextView) bindings[2];
        clGroup.setTag(null);
        tvGroupTitle.setTag(null);
        tvGroupEdit.setTag(null);
        // Stores this binding on the root view so the library can find it from the view.
        setRootTag(view);
        invalidateAll();
    }

    public ThemeColorPalette getThemePalette() {
        return mThemePalette;
    }

    public void setThemePalette(ThemeColorPalette themePalette) {
        mThemePalette = themePalette;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ThemeColorPalette palette = mThemePalette;
        // Mask 3 covers both bits, so either a new palette or a full rebind repaints both views.
        // While the palette is null they keep their old colours.
        if ((dirtyFlags & 3L) != 0L && palette != null) {
            ViewColorBinder.setTextViewTextColor(tvGroupTitle, palette.getPrimaryTextColor());
            ViewColorBinder.setTextViewTextColor(tvGroupEdit, palette.getAccentPrimaryColor());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2, which passes the mask 3 test on the next pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the lock so that the check agrees with the setters and with
            // executeBindings.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
