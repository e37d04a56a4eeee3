/*
 * Binds the channel card layout. mapBindings fills a five-slot array with the root and the four
 * views the static table names, and the private constructor casts them into fields. Bit 1 of
 * mDirtyFlags marks a new color palette and bit 2 a full rebind. setColorPalette and invalidateAll
 * set these bits and request a rebind. executeBindings reads and clears them, then colors the
 * title and type texts when either bit was set.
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

/**
 * Binding of channel_card_with_image (ChannelViewHolder, the channel search's grid): the card, its
 * banner and icon, title and type; variable colorPalette.
 */
public class ChannelCardWithImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_banner_card, 1);
        sViewsWithIds.put(R.id.iv_icon_card, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_type, 4);
    }

    public final RelativeLayout conChannelCard;
    public final ImageView ivBannerCard;
    public final ImageView ivIconCard;
    public final TextView tvTitle;
    public final TextView tvType;
    protected ThemeColorPalette mColorPalette;
    // Pending changes: one bit a variable in order, the last bit a full rebind
    private long mDirtyFlags = -1L;

    public ChannelCardWithImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChannelCardWithImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.conChannelCard = (RelativeLayout) bindings[0];
        // Clears the plain tag the layout carried on the root; setRootTag below uses a separate
        // keyed tag.
        this.conChannelCard.setTag(null);
        this.ivBannerCard = (ImageView) bindings[1];
        this.ivIconCard = (ImageView) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        this.tvType = (TextView) bindings[4];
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 3 tests both bits. Example: after the constructor the flags are 2, and setColorPalette
        // makes them 3; the snapshot here is then 3, and 3 & 3 is nonzero, so the colors apply.
        if ((dirtyFlags & 3L) != 0L) {
            ThemeColorPalette palette = mColorPalette;
            // Without a palette, the texts keep their current colors.
            if (palette != null) {
                ViewColorBinder.setTextViewTextColor(tvTitle, palette.getPrimaryTextColor());
                ViewColorBinder.setTextViewTextColor(tvType, palette.getTextTertiaryColor());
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
            // True from construction on, since both the initial -1 and the 2 set by invalidateAll
            // are nonzero, until the first executeBindings.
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
