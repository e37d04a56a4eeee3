/*
 * Colours the heading row of a group's members from a ThemeColorPalette. The setters store
 * colorPalette or activity, set bit 1 or 2 under the lock and request a rebind. executeBindings
 * takes and clears the bits and recolours the heading and its add action when the palette bit or
 * the full-rebind bit (4) is set and a palette is present. The constructor's invalidateAll sets
 * bit 4, so the first pass with a palette paints both views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The heading row of a group's members (view_holder_group_users_heading): the heading and its
 * "Add" action, in the palette's colours; GroupUsersAdapter fills them. Dirty bits: 1 colorPalette,
 * 2 activity, 4 full rebind.
 */
public class ViewHolderGroupUsersHeadingBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, the three views are found through the tags the layout gives to bound views.
     * The constructor then clears those tags.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public final TextView tvGroupUsersHeading;
    public final TextView tvAdd;
    protected ThemeColorPalette mColorPalette;
    protected AppCompatActivity mActivity;
    public long mDirtyFlags = -1L;

    public ViewHolderGroupUsersHeadingBinding(DataBindingComponent bindingComponent, View view) {
        // The 3 is the root plus the two bound text views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ViewHolderGroupUsersHeadingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 0 means there are no observable fields, so onFieldChange has nothing to handle.
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) bindings[0];
        tvGroupUsersHeading = (TextView) bindings[1];
        tvAdd = (TextView) bindings[2];
        rootLayout.setTag(null);
        tvGroupUsersHeading.setTag(null);
        tvAdd.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        mColorPalette = colorPalette;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    public AppCompatActivity getActivity() {
        return mActivity;
    }

    public void setActivity(AppCompatActivity activity) {
        mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 2L;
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
        ThemeColorPalette palette = mColorPalette;
        // Mask 5 is bit 1 plus bit 4. For example, a pending value of 2 gives 2 & 5 = 0, so
        // neither view is recoloured.
        if ((dirtyFlags & 5L) != 0L && palette != null) {
            ViewColorBinder.setTextViewTextColor(tvGroupUsersHeading, palette.getPrimaryHeadingColor());
            ViewColorBinder.setTextViewTextColor(tvAdd, palette.getAccentPrimaryColor());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4, which passes the mask 5 test on the next pass.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, that is, until executeBindings has taken the flags.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
