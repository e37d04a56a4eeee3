/*
 * Keeps the views of one channel row and recolours them from a ThemeColorPalette when a variable
 * changes. Each setter stores its value, sets a dirty bit under the object's lock and calls
 * requestRebind. The library later runs executeBindings, which takes and clears the bits and
 * repaints only the views those bits affect. The constructor ends with invalidateAll, so the first
 * pass repaints everything. While the palette is null nothing is painted, and the views keep the
 * colours they already had.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding of view_holder_channel_with_last_post (ChannelListAdapter, ChannelListViewHolder): a row of the Channels
 * tab with the channel's icon, title, last post time and text, unread badge, its state mark and read overlay;
 * variables colorPalette and invited (an invited channel's title shows in the accent colour).
 */
public class ViewHolderChannelWithLastPostBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the seven ids take slots 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_left, 1);
        sViewsWithIds.put(R.id.text_view_time, 2);
        sViewsWithIds.put(R.id.iv_channel_status, 3);
        sViewsWithIds.put(R.id.text_view_title, 4);
        sViewsWithIds.put(R.id.text_view_badge, 5);
        sViewsWithIds.put(R.id.text_view_description, 6);
        sViewsWithIds.put(R.id.read_overlay, 7);
    }

    public final RelativeLayout rootLayout;
    public final RoundedImageView imageViewLeft;
    public final TextView textViewTime;
    public final ImageView ivChannelStatus;
    public final TextView textViewTitle;
    public final TextView textViewBadge;
    public final TextView textViewDescription;
    public final View readOverlay;
    protected ThemeColorPalette mColorPalette;
    protected boolean mInvited;
    // Pending changes: one bit a variable in order, the last bit a full rebind
    private long mDirtyFlags = -1L;

    public ViewHolderChannelWithLastPostBinding(DataBindingComponent bindingComponent, View root) {
        // The 8 is the slot count: the root plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewHolderChannelWithLastPostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that there are no observable fields to watch, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageViewLeft = (RoundedImageView) bindings[1];
        this.textViewTime = (TextView) bindings[2];
        this.ivChannelStatus = (ImageView) bindings[3];
        this.textViewTitle = (TextView) bindings[4];
        this.textViewBadge = (TextView) bindings[5];
        this.textViewDescription = (TextView) bindings[6];
        this.readOverlay = (View) bindings[7];
        // Stores this binding on the root view, so the library can find it from the view later.
        setRootTag(root);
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

    public boolean getInvited() {
        return mInvited;
    }

    public void setInvited(boolean invited) {
        this.mInvited = invited;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The read and the clear happen under the same lock as the setters. A concurrent setter
        // therefore either lands before the read or sets a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Mask 5 is the palette bit plus the full-rebind bit. A change of invited alone (bit 2)
        // skips this block, because none of these four views depends on it.
        if ((dirtyFlags & 5L) != 0L) {
            ThemeColorPalette palette = mColorPalette;
            if (palette != null) {
                ViewColorBinder.setViewBackgroundColor(rootLayout, palette.getBackgroundPrimaryColor());
                ViewColorBinder.setTextViewTextColor(textViewTime, palette.getPrimaryTextColor());
                ViewColorBinder.setViewBackgroundColor(readOverlay, palette.getAccentPrimaryColor());
                ViewColorBinder.setTextViewBackgroundColor(textViewBadge, palette.getAccentPrimaryColor());
            }
        }
        // Mask 7 includes the invited bit because the title colour depends on both variables. For
        // example, setInvited(true) leaves 2, which fails the mask 5 test but passes this one, so
        // only the title is recoloured.
        if ((dirtyFlags & 7L) != 0L) {
            ThemeColorPalette palette = mColorPalette;
            if (palette != null) {
                ViewColorBinder.setTextViewTextColor(textViewTitle, mInvited ? palette.getTutorialOrangeColor() : palette.getPrimaryHeadingColor());
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 4 already passes both masks in executeBindings.
            mDirtyFlags = 4L;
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
        return false;
    }
}
