/*
 * Applies a theme palette to the colors of a chat list row. The constructor maps 19 views, and
 * each pass of executeBindings pushes the palette's secondary, accent and primary colors into five
 * views through ViewColorBinder. The palette is the only variable and is set through
 * setThemePalette, which marks a dirty bit and schedules a rebind. Nothing is observed, so
 * onFieldChange always returns false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.timqi.sectorprogressview.ColorfulRingProgressView;
import androidx.databinding.DataBindingComponent;

public class ChatItemBinding extends BaseChatItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 6 to 18 of the 19-slot binding array. Slots 0 to 5 are the root and the
     * views tagged in the layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.tv_user_name, 7);
        sViewsWithIds.put(R.id.ryt_channel_icon, 8);
        sViewsWithIds.put(R.id.iv_download_icon, 9);
        sViewsWithIds.put(R.id.img_face_icon, 10);
        sViewsWithIds.put(R.id.progress_bar_parent, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
        sViewsWithIds.put(R.id.tv_percentage, 13);
        sViewsWithIds.put(R.id.lyt_channel, 14);
        sViewsWithIds.put(R.id.lyt_channel_info, 15);
        sViewsWithIds.put(R.id.iv_message_status, 16);
        sViewsWithIds.put(R.id.lyt_channel_view, 17);
        sViewsWithIds.put(R.id.lyt_time, 18);
    }

    // Dirty bits: 0x1 theme palette, 0x2 invalidate all
    public long mDirtyFlags = -1;
    /**
     * Title text view from slot 4, kept here because the base class constructor does not take it.
     */
    public final TextView mTitleText;

    public ChatItemBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public ChatItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which matches onFieldChange returning false.
        super(dataBindingComponent, root, 0,
                (ImageView) bindings[10], (RoundedImageView) bindings[6], (ImageView) bindings[9], (ImageView) bindings[16], (RelativeLayout) bindings[14], (LinearLayout) bindings[15], (LinearLayout) bindings[17], (LinearLayout) bindings[1], (LinearLayout) bindings[18], (ColorfulRingProgressView) bindings[12], (ConstraintLayout) bindings[11], (RelativeLayout) bindings[8], (RelativeLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[13], (TextView) bindings[5], (TextView) bindings[7]);
        lytContent.setTag(null);
        mTitleText = (TextView) bindings[4];
        mTitleText.setTag(null);
        rytRoot.setTag(null);
        tvMessage.setTag(null);
        tvName.setTag(null);
        tvTime.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only bit 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the dirty bits under the lock, so a palette set during this pass
        // triggers a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ThemeColorPalette themePalette = mThemePalette;
        String navigationBack_id = null;
        String navigation_back_id = null;
        String channellist_id = null;


        // 3 is 0x2 | 0x1, meaning invalidate-all or a palette change. With a null palette all
        // three colors stay null and are still passed to the five views.
        if ((dirtyFlags & 3) != 0) {
            if (themePalette != null) {
                navigationBack_id = themePalette.getSecondaryColor();
                navigation_back_id = themePalette.getAccentPrimaryColor();
                channellist_id = themePalette.getPrimaryColor();
            }
        }


        if ((dirtyFlags & 3) != 0) {
            // The content container takes the secondary color and the title takes the accent
            // color. Message, name and time all take the primary color.
            ViewColorBinder.applyColor(this.lytContent, navigationBack_id);
            ViewColorBinder.applyColor(this.mTitleText, navigation_back_id);
            ViewColorBinder.applyColor(this.tvMessage, channellist_id);
            ViewColorBinder.applyColor(this.tvName, channellist_id);
            ViewColorBinder.applyColor(this.tvTime, channellist_id);
        }


    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int variableId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setThemePalette(/* Nullable */ ThemeColorPalette themePalette) {
        this.mThemePalette = themePalette;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
}
