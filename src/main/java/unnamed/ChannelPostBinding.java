/*
 * Applies a color palette to a channel post card. setViewState stores the palette and marks bit
 * 0x1, and invalidateAll marks 0x2. executeBindings runs its single color pass when either bit is
 * set. The card is two text colors, a body color and a background. No field is observed, so
 * nothing outside the setter or invalidateAll triggers a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.latch.app.R;
import androidx.databinding.DataBindingComponent;

public class ChannelPostBinding extends BasePostBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 11 are found by view id. Slots 0 to 3 are found by binding tags, which the
        // constructor clears for the title, subtitle, body and card.
        sViewsWithIds.put(R.id.more_loader, 4);
        sViewsWithIds.put(R.id.cv_channel_post, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.recycler_view_media, 7);
        sViewsWithIds.put(R.id.ll_documents_attachments, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
        sViewsWithIds.put(R.id.viewPagerIndicator, 10);
        sViewsWithIds.put(R.id.viewPagerCountDots, 11);
    }

    /**
     * All bits are set until invalidateAll narrows them to 0x2, so the binding reports pending
     * work from the moment it is created.
     */
    public long mDirtyFlags = -1L;

    public ChannelPostBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots, indices 0 to 11, matching the largest id mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ChannelPostBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Zero observed fields, which is why onFieldChange has nothing to dispatch.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (LinearLayout) bindings[8]
                , (RelativeLayout) bindings[4]
                , (RecyclerView) bindings[7]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[11]
                , (RelativeLayout) bindings[10]
                , (ViewPager) bindings[9]

        );
        // views
        this.postTitle.setTag(null);
        this.postSubtitle.setTag(null);
        this.postBody.setTag(null);
        this.channelPostCard.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, and it falls inside the 0x3 mask that executeBindings
            // tests.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // ThemeColorPalette
        ThemeColorPalette palette = mPalette;
        // palette != null
        boolean paletteJavaLangObjectNull = false;
        // palette.getTextTertiaryColor()
        String paletteSecondaryTextColor = null;
        // palette.getPrimaryTextColor()
        String paletteTextColor = null;
        // palette.getBackgroundPrimaryColor()
        String paletteBackgroundColor = null;

        // 0x3 covers a new palette (0x1) or a full rebind (0x2). When the palette is null all
        // three colors stay null and are still passed to the binders.
        if ((dirtyFlags & 0x3L) != 0) {
            // The flag holds palette != null, whatever its name suggests.
            paletteJavaLangObjectNull = (palette) != (null);
            if (paletteJavaLangObjectNull) {
                paletteSecondaryTextColor = palette.getTextTertiaryColor();
                paletteTextColor = palette.getPrimaryTextColor();
                paletteBackgroundColor = palette.getBackgroundPrimaryColor();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Title and subtitle share the tertiary text color. The body uses the primary text
            // color.
            ViewColorBinder.setTextViewTextColor(this.postTitle, paletteSecondaryTextColor);
            ViewColorBinder.setTextViewTextColor(this.postSubtitle, paletteSecondaryTextColor);
            ViewColorBinder.setTextViewTextColor(this.postBody, paletteTextColor);
            ViewColorBinder.setRelativeLayoutBackgroundColor(this.channelPostCard, paletteBackgroundColor);
        }
    }

    @Override
    public void setViewState(ThemeColorPalette viewState) {
        // Stored in mPalette, the field that executeBindings reads. The method name says nothing
        // of its palette type.
        this.mPalette = viewState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before the rebind request applies bit 0x1.
        notifyPropertyChanged(87);
        super.requestRebind();
    }

}
