/*
 * Applies two palette colors to an attachment row layout through the data-binding dirty-flag
 * scheme. setViewModel stores a ThemeColorPalette, sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock. When bit 0x1 or the invalidate-all
 * bit 0x2 is set, it reads the secondary and primary background colors and hands them to
 * ViewColorBinder. Nothing observable is registered, so only setter calls and invalidateAll cause
 * a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.latch.app.R;
import androidx.databinding.DataBindingComponent;

public class IconAnimationBinding extends ContentTaskAttachmentOtherViewHolderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views sit at slots 5 to 7, after the tagged views at 0 to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_left_icon, 5);
        sViewsWithIds.put(R.id.animation_view_content, 6);
        sViewsWithIds.put(R.id.iv_overlay, 7);
    }
    public final RelativeLayout contentLayout;

    // dirty bits: 0x1 item, 0x2 invalidate all
    public long mDirtyFlags = -1L;

    public IconAnimationBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the bindings array, slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public IconAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[6]
                , (ImageView) bindings[5]
                , (ImageView) bindings[7]
                , (RelativeLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.contentLayout = (RelativeLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.animationViewContent.setTag(null);
        this.ivLeftIcon.setTag(null);
        this.ivOverlay.setTag(null);
        this.backgroundLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so a full invalidate applies both colors again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ThemeColorPalette Item) {
        this.mViewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same property id as the palette setter in ChatInfoBinding.
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setter call during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSecondaryColor = null;
        java.lang.String itemBackgroundColor = null;
        ThemeColorPalette item = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null palette leaves both colors null, and they are still passed on below.
                if (item != null) {
                    // read item.secondaryColor
                    itemSecondaryColor = item.getSecondaryColor();
                    // read item.backgroundColor
                    itemBackgroundColor = item.getBackgroundPrimaryColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The primary background color goes to the content layout and the left icon; the
            // secondary color goes to the overlay and the background layout.
            ViewColorBinder.setColor(this.contentLayout, itemBackgroundColor);
            ViewColorBinder.setColor(this.ivLeftIcon, itemBackgroundColor);
            ViewColorBinder.setColor(this.ivOverlay, itemSecondaryColor);
            ViewColorBinder.setColor(this.backgroundLayout, itemSecondaryColor);
        }
    }
}
