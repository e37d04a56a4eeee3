/*
 * Holds a shared location row's root, title and loader views and colours the title from a
 * ThemeColorPalette. mapBindings fills three slots, and the constructor stores them and schedules
 * a full bind. setColorPalette marks bit 1 and requests a rebind. executeBindings takes and clears
 * the bits under the lock, then gives the title the palette's primary text colour whenever either
 * bit is set. No binding step touches the loader.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;

/**
 * Binding of view_holder_channel_location_attachment (ChannelLocationAdapter, LocationAttachmentViewHolder): a
 * location shared in a channel, its name and a loader; variable colorPalette.
 */
public class ViewHolderChannelLocationAttachmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        // The loader sits in slot 2, after the root at slot 0 and the title at slot 1.
        sViewsWithIds.put(R.id.more_loader, 2);
    }

    public final LinearLayout rootLayout;
    public final TextView tvTitle;
    public final View moreLoader;
    protected ThemeColorPalette mColorPalette;
    // Pending changes: one bit a variable in order, the last bit a full rebind
    private long mDirtyFlags = -1L;

    public ViewHolderChannelLocationAttachmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewHolderChannelLocationAttachmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.moreLoader = (View) bindings[2];
        setRootTag(root);
        // Sets only the full-rebind bit 2, replacing the all-bits initial value, so the first pass
        // colours the title if a palette is already set.
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.mColorPalette = colorPalette;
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
        // Mask 3 covers bit 1 and bit 2, that is, a palette change or a full rebind. For example,
        // flags 2 after invalidateAll pass this test, and flags 0 do not.
        if ((dirtyFlags & 3L) != 0L) {
            ThemeColorPalette palette = mColorPalette;
            if (palette != null) {
                ViewColorBinder.setTextViewTextColor(tvTitle, palette.getPrimaryTextColor());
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
            // Only this binding's own bits count, as the layout includes no other binding.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
