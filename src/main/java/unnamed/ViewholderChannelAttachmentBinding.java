/*
 * Holds the views of an attachment row as typed fields. The constructor maps them into seventeen
 * slots: the root goes in slot 0 and the views found by id go in slots 1 to 16. A palette can be
 * stored, but no view is bound from it. Each pass only clears the dirty flags that invalidateAll
 * sets and hasPendingBindings reads.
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
 * Binding of viewholder_channel_attachment; its views and variables are the ones AttachmentPagerAdapter.kt, ChannelItemBinding.java uses.
 */
public class ViewholderChannelAttachmentBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the numbers here start at 1.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.lly_comment, 1);
        viewsWithIds.put(R.id.lly_like, 2);
        viewsWithIds.put(R.id.lly_share, 3);
        viewsWithIds.put(R.id.lly_wrap, 4);
        viewsWithIds.put(R.id.more_loader, 5);
        viewsWithIds.put(R.id.rly_content, 6);
        viewsWithIds.put(R.id.rly_counts, 7);
        viewsWithIds.put(R.id.rly_icons, 8);
        viewsWithIds.put(R.id.ryt_bottom_bar, 9);
        viewsWithIds.put(R.id.iv_left_icon, 10);
        viewsWithIds.put(R.id.iv_play_media, 11);
        viewsWithIds.put(R.id.iv_thumbnail, 12);
        viewsWithIds.put(R.id.rly_attachment, 13);
        viewsWithIds.put(R.id.ryt_attachment, 14);
        viewsWithIds.put(R.id.tv_size, 15);
        viewsWithIds.put(R.id.tv_title, 16);
    }

    public final View rootView;
    public final View llyComment;
    public final View llyLike;
    public final View llyShare;
    public final View llyWrap;
    public final View moreLoader;
    public final View rlyContent;
    public final View rlyCounts;
    public final View rlyIcons;
    public final View rytBottomBar;
    public final ImageView ivLeftIcon;
    public final ImageView ivPlayMedia;
    public final ImageView ivThumbnail;
    public final RelativeLayout rlyAttachment;
    public final RelativeLayout rytAttachment;
    public final TextView tvSize;
    public final TextView tvTitle;
    /**
     * -1 sets every bit, so the binding counts as pending from construction until its first
     * executeBindings.
     */
    private long dirtyFlags = -1L;
    /** The palette (variable viewModel) the attachment pager sets. */
    protected ThemeColorPalette viewModel;

    public ThemeColorPalette getViewModel() {
        return viewModel;
    }

    /**
     * Only stores the palette. It sets no dirty bit and requests no rebind, and executeBindings
     * reads no variable.
     */
    public void setViewModel(ThemeColorPalette viewModel) {
        this.viewModel = viewModel;
    }

    public ViewholderChannelAttachmentBinding(DataBindingComponent bindingComponent, View view) {
        // 17 covers slots 0 to 16, which are the root plus the sixteen ids above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, null, viewsWithIds));
    }

    private ViewholderChannelAttachmentBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        // 0 declares no observed fields, which is why onFieldChange returns false.
        super(bindingComponent, view, 0);
        // Each cast must match the view type in the layout, or building the binding throws
        // ClassCastException.
        rootView = (View) views[0];
        llyComment = (View) views[1];
        llyLike = (View) views[2];
        llyShare = (View) views[3];
        llyWrap = (View) views[4];
        moreLoader = (View) views[5];
        rlyContent = (View) views[6];
        rlyCounts = (View) views[7];
        rlyIcons = (View) views[8];
        rytBottomBar = (View) views[9];
        ivLeftIcon = (ImageView) views[10];
        ivPlayMedia = (ImageView) views[11];
        ivThumbnail = (ImageView) views[12];
        rlyAttachment = (RelativeLayout) views[13];
        rytAttachment = (RelativeLayout) views[14];
        tvSize = (TextView) views[15];
        tvTitle = (TextView) views[16];
        // Clears the tag that marked the root for mapping, and setRootTag then ties the view back
        // to this binding.
        rootView.setTag(null);
        setRootTag(view);
        // Marks a rebind and schedules the first pass from the constructor.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning replaces any earlier bits, and any nonzero value makes hasPendingBindings
            // return true.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
