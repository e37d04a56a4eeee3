/*
 * Keeps typed references to the views of a data-bound news body and the palette it is drawn with.
 * The constructor receives every view already found, stores each in a final field and links the
 * included attachment binding to this one. The palette is kept in the protected viewModel field,
 * which getPalette reads and which setPalette, left abstract, is for a concrete subclass to fill.
 * Nothing in this class writes viewModel, so getPalette returns null until a subclass has stored a
 * palette.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of viewholder_channel_content_type_news (ChannelItemBinding builds it), a news post's body
 * inside the feed's news row: the counts and action icons, the like/comment/share rows and the
 * included attachment (viewholder_channel_attachment); variable palette (setPalette).
 */
public abstract class ChannelItemContentBinding extends ViewDataBinding {
    public final ImageView iconComment;
    public final ImageView ivExpand;
    public final ImageView ivLike;
    public final ImageView ivShare;
    public final ImageView iconViews;
    public final TextView lblContent;
    public final TextView lblLike;
    public final TextView newTag;
    public final TextView lblCommentCount;
    public final TextView lblLikeCount;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView lblTime;
    public final TextView viewsValue;
    public final LinearLayout llyComment;
    public final LinearLayout llyLike;
    public final LinearLayout llyShare;
    public final LinearLayout llyWrap;
    public final RelativeLayout moreLoader;
    public final RelativeLayout cardLayout;
    public final RelativeLayout rlyContent;
    public final RelativeLayout rlyCounts;
    public final RelativeLayout rlyIcons;
    public final RelativeLayout rlyImages;
    public final RelativeLayout rytBottomBar;
    public final View bottomDivider;
    /**
     * Binding of the included attachment layout, linked to this binding in the constructor rather
     * than being a plain view.
     */
    public final ViewholderChannelAttachmentBinding viewHolderAttachment1;

    /**
     * Protected so a subclass's setPalette can store into it; the name does not match its content,
     * which is the palette.
     */
    protected ThemeColorPalette viewModel;

    protected ChannelItemContentBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView iconComment, ImageView ivExpand, ImageView ivLike, ImageView ivShare,
            ImageView iconViews, TextView lblContent, TextView lblLike, TextView newTag,
            TextView lblCommentCount, TextView lblLikeCount, TextView textView2, TextView textView3,
            TextView lblTime, TextView viewsValue, LinearLayout llyComment, LinearLayout llyLike,
            LinearLayout llyShare, LinearLayout llyWrap, RelativeLayout moreLoader, RelativeLayout cardLayout,
            RelativeLayout rlyContent, RelativeLayout rlyCounts, RelativeLayout rlyIcons,
            RelativeLayout rlyImages, RelativeLayout rytBottomBar, View bottomDivider,
            ViewholderChannelAttachmentBinding viewHolderAttachment1) {
        // ViewDataBinding takes the component, the root view and the count of observable fields it
        // has to track.
        super(bindingComponent, root, localFieldCount);
        this.iconComment = iconComment;
        this.ivExpand = ivExpand;
        this.ivLike = ivLike;
        this.ivShare = ivShare;
        this.iconViews = iconViews;
        this.lblContent = lblContent;
        this.lblLike = lblLike;
        this.newTag = newTag;
        this.lblCommentCount = lblCommentCount;
        this.lblLikeCount = lblLikeCount;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.lblTime = lblTime;
        this.viewsValue = viewsValue;
        this.llyComment = llyComment;
        this.llyLike = llyLike;
        this.llyShare = llyShare;
        this.llyWrap = llyWrap;
        this.moreLoader = moreLoader;
        this.cardLayout = cardLayout;
        this.rlyContent = rlyContent;
        this.rlyCounts = rlyCounts;
        this.rlyIcons = rlyIcons;
        this.rlyImages = rlyImages;
        this.rytBottomBar = rytBottomBar;
        this.bottomDivider = bottomDivider;
        this.viewHolderAttachment1 = viewHolderAttachment1;
        // Linking the included binding makes its pending changes run along with this binding's, so
        // the attachment redraws when this body does.
        setContainedBinding(viewHolderAttachment1);
    }

    public ThemeColorPalette getPalette() {
        return viewModel;
    }

    /**
     * Abstract, so each concrete binding decides how the palette is stored and applied to its
     * views.
     */
    public abstract void setPalette(ThemeColorPalette palette);
}
