/*
 * An abstract data-binding base for a post card. It holds final references to the card containers,
 * the avatar, the title, subtitle and body texts, a document attachment list, a loader, a media
 * RecyclerView, and a ViewPager with its dot indicator. It also holds one palette variable. The
 * protected constructor stores each view once after handing the root and local field count to
 * ViewDataBinding. getPalette returns the palette field, and the abstract setViewState takes a
 * ThemeColorPalette, the only variable this base declares.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

/**
 * The views and the palette variable of a post card (channel post or comment), shared by its
 * bindings (ChannelPostBinding); CommentAdapter holds comment rows under this type.
 */
public abstract class BasePostBinding extends ViewDataBinding {
    public final RelativeLayout cvChannelPost;
    public final ImageView ivAvatar;
    public final TextView postBody;
    public final TextView postSubtitle;
    public final TextView postTitle;
    public final LinearLayout llDocumentsAttachments;
    public final RelativeLayout moreLoader;
    public final RecyclerView recyclerViewMedia;
    public final RelativeLayout channelPostCard;
    public final LinearLayout viewPagerCountDots;
    public final RelativeLayout viewPagerIndicator;
    public final ViewPager viewpager;

    /**
     * This is null until a subclass assigns it, and getPalette returns it without any check.
     */
    protected ThemeColorPalette mPalette;

    protected BasePostBinding(Object bindingComponent, View root, int localFieldCount,
            RelativeLayout cvChannelPost, ImageView ivAvatar, TextView postBody, TextView postSubtitle,
            TextView postTitle, LinearLayout llDocumentsAttachments, RelativeLayout moreLoader,
            RecyclerView recyclerViewMedia, RelativeLayout channelPostCard, LinearLayout viewPagerCountDots,
            RelativeLayout viewPagerIndicator, ViewPager viewpager) {
        // The base class must get the root and local field count before the card's views are
        // stored.
        super(bindingComponent, root, localFieldCount);
        this.cvChannelPost = cvChannelPost;
        this.ivAvatar = ivAvatar;
        this.postBody = postBody;
        this.postSubtitle = postSubtitle;
        this.postTitle = postTitle;
        this.llDocumentsAttachments = llDocumentsAttachments;
        this.moreLoader = moreLoader;
        this.recyclerViewMedia = recyclerViewMedia;
        this.channelPostCard = channelPostCard;
        this.viewPagerCountDots = viewPagerCountDots;
        this.viewPagerIndicator = viewPagerIndicator;
        this.viewpager = viewpager;
    }

    public ThemeColorPalette getPalette() {
        return mPalette;
    }

    /**
     * This takes a ThemeColorPalette under the name viewState, and a concrete binding supplies the
     * body.
     */
    public abstract void setViewState(ThemeColorPalette viewState);
}
