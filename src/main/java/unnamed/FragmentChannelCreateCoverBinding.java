/*
 * Binds the channel cover step's views and colors them from a ThemeColorPalette. The static id
 * table and mapBindings fill a ten-slot array, and the private constructor casts each slot into a
 * public field. setColorPalette and invalidateAll only mark dirty bits and ask for a rebind.
 * executeBindings later consumes those bits under the lock and applies the colors. Nothing here is
 * observed, so only those two calls start a new pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;

/**
 * Binding of fragment_channel_create_cover (ChannelCoverFragment): the new channel's banner and icon (each
 * with its preview and placeholder), its type and title; variable colorPalette.
 */
public class FragmentChannelCreateCoverBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the indexes cast in the private constructor: R.id.tv_title goes
     * to slot 9 and so to titleText, while slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_banner, 1);
        sViewsWithIds.put(R.id.iv_edit_banner, 2);
        sViewsWithIds.put(R.id.iv_banner_card, 3);
        sViewsWithIds.put(R.id.lly_cover, 4);
        sViewsWithIds.put(R.id.iv_cover_card, 5);
        sViewsWithIds.put(R.id.iv_cover_camera, 6);
        sViewsWithIds.put(R.id.iv_cover, 7);
        sViewsWithIds.put(R.id.tv_channel_type, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
    }

    public final LinearLayout rootLayout;
    public final ImageView bannerImage;
    public final View bannerPlaceholder;
    public final ImageView bannerRoundedImage;
    public final View iconLayout;
    public final ImageView coverRoundedImage;
    public final View coverPlaceholder;
    public final ImageView coverImage;
    public final TextView channelTypeText;
    public final TextView titleText;
    protected ThemeColorPalette mColorPalette;
    // Pending changes: one bit a variable in order, the last bit a full rebind
    private long mDirtyFlags = -1L;

    public FragmentChannelCreateCoverBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the root plus the nine ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentChannelCreateCoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bannerImage = (ImageView) bindings[1];
        this.bannerPlaceholder = (View) bindings[2];
        this.bannerRoundedImage = (ImageView) bindings[3];
        this.iconLayout = (View) bindings[4];
        this.coverRoundedImage = (ImageView) bindings[5];
        this.coverPlaceholder = (View) bindings[6];
        this.coverImage = (ImageView) bindings[7];
        this.channelTypeText = (TextView) bindings[8];
        this.titleText = (TextView) bindings[9];
        setRootTag(root);
        // Overwrites the initial -1 with just the full-rebind bit, so the first pass colors the
        // views as soon as a palette exists.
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
            // Copied and cleared inside the lock, so a setter called while the views are being
            // updated marks the next pass instead of being lost.
            mDirtyFlags = 0L;
        }
        // Mask 3 joins the palette bit 1 and the full-rebind bit 2. After invalidateAll the flags
        // are 2, and 2 & 3 = 2 lets the colors through.
        if ((dirtyFlags & 3L) != 0L) {
            ThemeColorPalette palette = mColorPalette;
            // With no palette the views keep whatever colors they already have.
            if (palette != null) {
                ViewColorBinder.setViewBackgroundColor(rootLayout, palette.getBackgroundPrimaryColor());
                ViewColorBinder.setTextViewTextColor(titleText, palette.getPrimaryHeadingColor());
                ViewColorBinder.setTextViewTextColor(channelTypeText, palette.getPrimaryTextColor());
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
        return false;
    }
}
