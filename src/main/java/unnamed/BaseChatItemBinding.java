/*
 * An abstract data-binding base for one chat message row. It holds final references to the avatar,
 * names, message text, time, status icon, channel layouts and download/upload progress views, plus
 * a theme palette variable. A concrete binding passes the views it found to the protected
 * constructor, which stores each one once. getThemePalette returns the stored palette.
 * setThemePalette is abstract, so how a new palette is stored and applied is left to each concrete
 * row binding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

/**
 * Base of the bindings of a chat row sharing a channel (chat_item_channel_receive is ChatItemBinding):
 * the sender's avatar and name, the channel's icon, name and info, the time, status, download and
 * upload progress views; variable themePalette.
 */
public abstract class BaseChatItemBinding extends ViewDataBinding {
    public final ImageView imgFaceIcon;
    public final RoundedImageView ivAvatar;
    public final ImageView ivDownloadIcon;
    public final ImageView ivMessageStatus;
    public final RelativeLayout lytChannel;
    public final LinearLayout lytChannelInfo;
    public final LinearLayout lytChannelView;
    public final LinearLayout lytContent;
    public final LinearLayout lytTime;
    public final ColorfulRingProgressView progressBar;
    public final ConstraintLayout progressBarParent;
    public final RelativeLayout rytChannelIcon;
    public final RelativeLayout rytRoot;
    public final TextView tvMessage;
    public final TextView tvName;
    public final TextView tvPercentage;
    public final TextView tvTime;
    public final TextView tvUserName;
    /**
     * This is null until a subclass assigns it, and getThemePalette returns it without a check, so
     * callers must handle null before a palette is set.
     */
    protected ThemeColorPalette mThemePalette;

    protected BaseChatItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imgFaceIcon, RoundedImageView ivAvatar, ImageView ivDownloadIcon, ImageView ivMessageStatus,
            RelativeLayout lytChannel, LinearLayout lytChannelInfo, LinearLayout lytChannelView,
            LinearLayout lytContent, LinearLayout lytTime, ColorfulRingProgressView progressBar,
            ConstraintLayout progressBarParent, RelativeLayout rytChannelIcon, RelativeLayout rytRoot,
            TextView tvMessage, TextView tvName, TextView tvPercentage, TextView tvTime, TextView tvUserName) {
        // The root and local field count go to ViewDataBinding first, because the base class needs
        // them before it can manage rebinding for this row.
        super(bindingComponent, root, localFieldCount);
        this.imgFaceIcon = imgFaceIcon;
        this.ivAvatar = ivAvatar;
        this.ivDownloadIcon = ivDownloadIcon;
        this.ivMessageStatus = ivMessageStatus;
        this.lytChannel = lytChannel;
        this.lytChannelInfo = lytChannelInfo;
        this.lytChannelView = lytChannelView;
        this.lytContent = lytContent;
        this.lytTime = lytTime;
        this.progressBar = progressBar;
        this.progressBarParent = progressBarParent;
        this.rytChannelIcon = rytChannelIcon;
        this.rytRoot = rytRoot;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
        this.tvPercentage = tvPercentage;
        this.tvTime = tvTime;
        this.tvUserName = tvUserName;
    }

    /**
     * This returns the same palette object the binding holds and makes no copy, so a change made
     * to it is seen by the binding.
     */
    public ThemeColorPalette getThemePalette() {
        return mThemePalette;
    }

    /**
     * This base sets no palette itself; code holding this type reaches the concrete binding's
     * version.
     */
    public abstract void setThemePalette(ThemeColorPalette themePalette);
}
