/*
 * Binds the content_contact_avatar layout. The constructor maps the root, the avatar and the flag
 * view into a three-slot array, passes the avatar and flag to the parent and starts a full rebind.
 * setColorPalette and invalidateAll only set bits in mDirtyFlags under the instance lock and then
 * request a rebind. executeBindings later takes the mask and clears it under the same lock, then
 * paints the avatar background from the palette.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * content_contact_avatar: the palette's secondary background shows behind an avatar not loaded yet.
 * Dirty bits: 1 colorPalette, 2 full rebind.
 */
public class ContentContactAvatarBinding extends ContactAvatarBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only index 2 is found by id. Indexes 0 and 1 come from the layout's binding tags, which
        // is why the constructor clears the tags of the root and the avatar.
        sViewsWithIds.put(R.id.image_view_flag, 2);
    }

    public final FrameLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ContentContactAvatarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ContentContactAvatarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1], (RoundedImageView) bindings[2]);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        imageViewAvatar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setColorPalette(ThemeColorPalette colorPalette) {
        mColorPalette = colorPalette;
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
        ThemeColorPalette palette = mColorPalette;
        // After invalidateAll the mask is 2, and 2 & 3 is non-zero, so a palette set earlier is
        // applied. A null palette paints nothing and leaves the previous background in place.
        if ((dirtyFlags & 3L) != 0L && palette != null) {
            ViewColorBinder.setImageViewBackgroundColor(imageViewAvatar, palette.getBackgroundSecondaryColor());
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
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
