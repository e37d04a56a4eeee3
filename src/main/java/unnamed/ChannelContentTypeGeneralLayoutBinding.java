/*
 * Maps the 27 views of a general post's body into fields and recolours the background and five
 * texts from the palette. Views are found once through the static id table. setColorPalette and
 * invalidateAll mark dirtyFlags and request a rebind, and executeBindings clears the flags and
 * applies the colours. Every other view, such as the pagers, indicators and action icons, is only
 * exposed for other code to fill, and nothing here binds data to it.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.latch.app.R;

/**
 * Binding of viewholder_channel_content_type_general, a general post's body inside the feed's
 * general row (ContentGeneralViewHolder fills it): author row, title, media and document pagers
 * with their dot indicators, state stamp, location icon, counts and actions. The palette colours
 * the texts and the body.
 */
public class ChannelContentTypeGeneralLayoutBinding extends ViewDataBinding {

    /**
     * Null because the body includes no other layout, which is also why invalidateAll and
     * hasPendingBindings have no child binding to pass on to.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // Each id maps to the slot its field reads in the constructor, from 1 to 26. Slot 0 is the
        // root, which has no entry here. A new view needs a new id here, a larger count in
        // mapBindings and a matching cast.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.lly_user_page, 1);
        viewsWithIds.put(R.id.iv_author, 2);
        viewsWithIds.put(R.id.lbl_name, 3);
        viewsWithIds.put(R.id.lbl_time, 4);
        viewsWithIds.put(R.id.iv_follow, 5);
        viewsWithIds.put(R.id.iv_post_following_indicator, 6);
        viewsWithIds.put(R.id.iv_report_content, 7);
        viewsWithIds.put(R.id.lbl_title, 8);
        viewsWithIds.put(R.id.ll_media_attachments, 9);
        viewsWithIds.put(R.id.viewpager_media, 10);
        viewsWithIds.put(R.id.view_pager_indicator_media, 11);
        viewsWithIds.put(R.id.view_pager_indicator_layout_media, 12);
        viewsWithIds.put(R.id.ll_documents_attachments, 13);
        viewsWithIds.put(R.id.viewpager, 14);
        viewsWithIds.put(R.id.view_pager_indicator, 15);
        viewsWithIds.put(R.id.view_pager_indicator_layout, 16);
        viewsWithIds.put(R.id.lly_state, 17);
        viewsWithIds.put(R.id.image_state, 18);
        viewsWithIds.put(R.id.iv_location, 19);
        viewsWithIds.put(R.id.lyt_bottom_action_sheet, 20);
        viewsWithIds.put(R.id.cyt_counts, 21);
        viewsWithIds.put(R.id.lbl_like_count, 22);
        viewsWithIds.put(R.id.lbl_comment_count, 23);
        viewsWithIds.put(R.id.lly_action, 24);
        viewsWithIds.put(R.id.iv_like, 25);
        viewsWithIds.put(R.id.iv_comment, 26);
    }

    public final LinearLayout rootLayout;
    public final LinearLayout llyUserPage;
    public final ImageView ivAuthor;
    public final TextView lblName;
    public final TextView lblTime;
    public final ImageView ivFollow;
    public final ImageView ivPostFollowingIndicator;
    public final ImageView ivReportContent;
    public final TextView lblTitle;
    public final LinearLayout llMediaAttachments;
    public final ViewPager viewpagerMedia;
    public final RelativeLayout viewPagerIndicatorMedia;
    public final LinearLayout viewPagerIndicatorLayoutMedia;
    public final LinearLayout llDocumentsAttachments;
    public final ViewPager viewpager;
    public final RelativeLayout viewPagerIndicator;
    public final LinearLayout viewPagerIndicatorLayout;
    public final LinearLayout llyState;
    public final ImageView imageState;
    public final ImageView ivLocation;
    public final LinearLayout lytBottomActionSheet;
    public final ConstraintLayout cytCounts;
    public final TextView lblLikeCount;
    public final TextView lblCommentCount;
    public final LinearLayout llyAction;
    public final ImageView ivLike;
    public final ImageView ivComment;
    protected ThemeColorPalette mColorPalette;
    // Pending changes: 1 colorPalette, 2 full rebind
    public long dirtyFlags = -1L;

    public ChannelContentTypeGeneralLayoutBinding(DataBindingComponent bindingComponent, View view) {
        // 27 is the slot count: the root plus the 26 ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 27, includes, viewsWithIds));
    }

    private ChannelContentTypeGeneralLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        llyUserPage = (LinearLayout) objects[1];
        ivAuthor = (ImageView) objects[2];
        lblName = (TextView) objects[3];
        lblTime = (TextView) objects[4];
        ivFollow = (ImageView) objects[5];
        ivPostFollowingIndicator = (ImageView) objects[6];
        ivReportContent = (ImageView) objects[7];
        lblTitle = (TextView) objects[8];
        llMediaAttachments = (LinearLayout) objects[9];
        viewpagerMedia = (ViewPager) objects[10];
        viewPagerIndicatorMedia = (RelativeLayout) objects[11];
        viewPagerIndicatorLayoutMedia = (LinearLayout) objects[12];
        llDocumentsAttachments = (LinearLayout) objects[13];
        viewpager = (ViewPager) objects[14];
        viewPagerIndicator = (RelativeLayout) objects[15];
        viewPagerIndicatorLayout = (LinearLayout) objects[16];
        llyState = (LinearLayout) objects[17];
        imageState = (ImageView) objects[18];
        ivLocation = (ImageView) objects[19];
        lytBottomActionSheet = (LinearLayout) objects[20];
        cytCounts = (ConstraintLayout) objects[21];
        lblLikeCount = (TextView) objects[22];
        lblCommentCount = (TextView) objects[23];
        llyAction = (LinearLayout) objects[24];
        ivLike = (ImageView) objects[25];
        ivComment = (ImageView) objects[26];
        setRootTag(view);
        // Sets the flags to 2, so the first pass is a full one. If no palette is set by then, that
        // pass colours nothing and only a later setColorPalette colours the body.
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.mColorPalette = colorPalette;
        synchronized (this) {
            // Only bit 1 is added, so a pending full rebind (2) survives and the pass still sees
            // 3.
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a palette set during this pass
            // marks bit 1 anew and is applied on the next one.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = mColorPalette;
        // With flags 3 and a palette present, all six views are recoloured. With flags 3 and a
        // null palette, the flags are cleared and the previous colours stay. Each string goes
        // through Color.parseColor, which throws IllegalArgumentException on a value it cannot
        // read.
        if ((flags & 3L) != 0L && palette != null) {
            rootLayout.setBackgroundColor(Color.parseColor(palette.getBackgroundSecondaryColor()));
            // Each text takes its own palette role: the heading colour for the author name,
            // primary text for the title and hint grey for the time.
            lblName.setTextColor(Color.parseColor(palette.getPrimaryHeadingColor()));
            lblTitle.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
            lblTime.setTextColor(Color.parseColor(palette.getHintGreyColor()));
            // Parsed once and shared, so the like and comment counts always show the same accent.
            int accent = Color.parseColor(palette.getAccentPrimaryColor());
            lblLikeCount.setTextColor(accent);
            lblCommentCount.setTextColor(accent);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included layout, only this body's own flags decide whether work is pending.
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (the super constructor got 0), so there is nothing to
        // react to.
        return false;
    }
}
