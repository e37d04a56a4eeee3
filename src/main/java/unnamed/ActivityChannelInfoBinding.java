/*
 * Binds the channel info screen from two variables. setColorPalette marks bit 1 and setChannel
 * marks bit 2, each storing its value before setting the bit, and invalidateAll sets bit 4.
 * executeBindings takes and clears the flags under the lock, then runs a colour block for bits 1
 * or 4 and a text block for bits 2 or 4, so changing one variable skips the other block. Only the
 * root, toolbar, title and description receive bound values; the other views are only exposed as
 * fields.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.l4b.app.repository.models.Channel;
import com.latch.app.R;

/**
 * Binding of activity_channel_info (ChannelInfoActivity): the channel header (icon, banner, type, title,
 * description), follow/accept/decline buttons, the leave row and the settings and edit containers;
 * variables colorPalette and channel (its title and description go into the header).
 */
public class ActivityChannelInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_banner, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_channel_type, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_description, 6);
        sViewsWithIds.put(R.id.btn_follow, 7);
        sViewsWithIds.put(R.id.btn_accept, 8);
        sViewsWithIds.put(R.id.btn_decline, 9);
        sViewsWithIds.put(R.id.ryt_leave_channel, 10);
        sViewsWithIds.put(R.id.animation_view_content, 11);
        sViewsWithIds.put(R.id.lyt_empty_screen, 12);
        sViewsWithIds.put(R.id.fragment_container_settings, 13);
        // These ids fill slots 1 to 14. Slot 0, the root, is not listed here and is the only view
        // whose tag the constructor clears.
        sViewsWithIds.put(R.id.fragment_container_edit, 14);
    }

    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final ImageView ivBanner;
    public final ImageView ivIcon;
    public final TextView tvChannelType;
    public final TextView tvTitle;
    public final TextView tvDescription;
    public final Button btnFollow;
    public final Button btnAccept;
    public final Button btnDecline;
    public final RelativeLayout rytLeaveChannel;
    public final LottieAnimationView animationViewContent;
    public final LinearLayout lytEmptyScreen;
    public final FrameLayout fragmentContainerSettings;
    public final FrameLayout fragmentContainerEdit;
    protected ThemeColorPalette mColorPalette;
    protected Channel mChannel;
    // Pending changes: one bit a variable in order, the last bit a full rebind
    private long mDirtyFlags = -1L;

    public ActivityChannelInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots, indexes 0 to 14, match the constructor's reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityChannelInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.ivBanner = (ImageView) bindings[2];
        this.ivIcon = (ImageView) bindings[3];
        this.tvChannelType = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[5];
        this.tvDescription = (TextView) bindings[6];
        this.btnFollow = (Button) bindings[7];
        this.btnAccept = (Button) bindings[8];
        this.btnDecline = (Button) bindings[9];
        this.rytLeaveChannel = (RelativeLayout) bindings[10];
        this.animationViewContent = (LottieAnimationView) bindings[11];
        this.lytEmptyScreen = (LinearLayout) bindings[12];
        this.fragmentContainerSettings = (FrameLayout) bindings[13];
        this.fragmentContainerEdit = (FrameLayout) bindings[14];
        setRootTag(root);
        // This sets the flags to 4, so the first pass would run both blocks. Both variables are
        // still null then, so no view changes.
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

    public Channel getChannel() {
        return mChannel;
    }

    public void setChannel(Channel channel) {
        // The field is written before bit 2 is set, so the next pass reads the new channel.
        this.mChannel = channel;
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
        // Mask 5 is bits 1 and 4. Example: after only setChannel the flags are 2, and 2 & 5 = 0,
        // so the colours are left as they were.
        if ((dirtyFlags & 5L) != 0L) {
            ThemeColorPalette palette = mColorPalette;
            if (palette != null) {
                ViewColorBinder.setViewBackgroundColor(rootLayout, palette.getBackgroundPrimaryColor());
                ViewColorBinder.setToolbarBackgroundColor(toolbar, palette.getPrimaryColor());
                ViewColorBinder.setTextViewTextColor(tvTitle, palette.getPrimaryHeadingColor());
                ViewColorBinder.setTextViewTextColor(tvDescription, palette.getPrimaryTextColor());
            }
        }
        // Mask 6 is bits 2 and 4. After setChannel, 2 & 6 = 2 sets the text, and after
        // invalidateAll, 4 & 6 = 4 sets it too. A null channel leaves the current title and
        // description.
        if ((dirtyFlags & 6L) != 0L) {
            Channel channel = mChannel;
            if (channel != null) {
                // tvTitle and tvDescription also receive colours in the block above, but each
                // block runs only when its own bits are set.
                tvTitle.setText(channel.getTitle());
                tvDescription.setText(channel.getDescription());
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so it replaces any pending 1 or 2. Bit 4 alone still
            // passes both masks, so nothing is skipped.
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
