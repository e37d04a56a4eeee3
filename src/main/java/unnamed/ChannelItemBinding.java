/*
 * Binds one channel list item to a color palette: the constructor receives 30 mapped views by
 * index, hands most to the superclass and tags the bound ones, and each rebind recolors icons,
 * text, dividers and the card background from the palette before rebinding the included attachment
 * layout. Changes are tracked in a bit set under the object's lock: bit 1 for a change reported by
 * the attachment binding, bit 2 for a new palette via setPalette, bit 4 for a full invalidation;
 * executeBindings copies and clears the bits, then acts on them.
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
import androidx.databinding.DataBindingComponent;

public class ChannelItemBinding extends ChannelItemContentBinding
{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public final View vDivider;
    public final TextView lblTitle;
    public long dirtyFlags;
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Read-and-clear happens under the lock so a bit set concurrently by setPalette survives
        // to the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ThemeColorPalette themeColorPalette = this.viewModel;
        // Mask 6 means the palette or a full invalidation is pending; a lone attachment change
        // gives 1 & 6 = 0 and skips all recoloring while the attachment is still rebound below.
        final long n2 = 6L & dirtyFlags;
        // Only accentColor is initialised here because the else branch assigns every other local
        // to null.
        String accentColor = null;
        String secondaryColor;
        String titleColor;
        String dividerColor;
        String highlightColor;
        String cardColor;
        String textColor;
        if (n2 != 0L && themeColorPalette != null) {
            textColor = themeColorPalette.getPrimaryTextColor();
            accentColor = themeColorPalette.getAccentPrimaryColor();
            secondaryColor = themeColorPalette.getSecondaryColor();
            titleColor = themeColorPalette.getPrimaryHeadingColor();
            dividerColor = themeColorPalette.getBackgroundDividerColor();
            // highlightColor reads the same accent getter as accentColor, so the expand icon gets
            // the same value as the accent-tinted views.
            highlightColor = themeColorPalette.getAccentPrimaryColor();
            cardColor = themeColorPalette.getBackgroundSecondaryColor();
        }
        else {
            textColor = null;
            secondaryColor = null;
            cardColor = null;
            titleColor = null;
            dividerColor = null;
            highlightColor = null;
        }
        // With a null palette these calls still run, each receiving null, whenever bit 2 or 4 was
        // set.
        if (n2 != 0L) {
            ViewColorBinder.setImageViewFilterColor(this.iconComment, accentColor);
            ViewColorBinder.setImageViewFilterColor(this.ivExpand, highlightColor);
            ViewColorBinder.setImageViewFilterColor(this.ivLike, accentColor);
            ViewColorBinder.setImageViewFilterColor(this.ivShare, secondaryColor);
            ViewColorBinder.setImageViewFilterColor(this.iconViews, accentColor);
            ViewColorBinder.setTextViewTextColor(this.lblContent, textColor);
            ViewColorBinder.setTextViewTextColor(this.lblLike, accentColor);
            ViewColorBinder.setTextViewTextColor(this.newTag, secondaryColor);
            ViewColorBinder.setTextViewTextColor(this.lblCommentCount, textColor);
            ViewColorBinder.setTextViewTextColor(this.lblLikeCount, accentColor);
            ViewColorBinder.setTextViewTextColor(this.textView2, secondaryColor);
            ViewColorBinder.setTextViewTextColor(this.textView3, accentColor);
            ViewColorBinder.setTextViewTextColor(this.lblTime, secondaryColor);
            ViewColorBinder.setTextViewTextColor(this.viewsValue, textColor);
            ViewColorBinder.setViewBackgroundColor(this.vDivider, dividerColor);
            ViewColorBinder.setTextViewTextColor(this.lblTitle, titleColor);
            ViewColorBinder.setViewBackgroundColor(this.cardLayout, cardColor);
            ViewColorBinder.setViewBackgroundColor(this.bottomDivider, dividerColor);
        }
        // Runs on every pass whatever the bits, so pending attachment changes are flushed even
        // when no colors changed.
        ViewDataBinding.executeBindingsOn(this.viewHolderAttachment1);
    }
    
    public ChannelItemBinding(final DataBindingComponent bindingComponent, final View view) {
        // The static tables place the included attachment layout, found inside the view at index
        // 2, at slot 20, and nine views found by id at slots 21 to 29.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 30, ChannelItemBinding.sIncludes, ChannelItemBinding.sViewsWithIds));
    }
    
    public ChannelItemBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Argument order must match the superclass constructor, and each index must be the slot
        // the layout gives that view, or the cast fails or the wrong view is bound.
        super(dataBindingComponent, view, 1, (ImageView)array[13], (ImageView)array[8], (ImageView)array[11], (ImageView)array[3], (ImageView)array[15], (TextView)array[5], (TextView)array[14], (TextView)array[19], (TextView)array[6], (TextView)array[12], (TextView)array[18], (TextView)array[16], (TextView)array[7], (TextView)array[4], (LinearLayout)array[26], (LinearLayout)array[25], (LinearLayout)array[27], (LinearLayout)array[23], (RelativeLayout)array[29], (RelativeLayout)array[1], (RelativeLayout)array[21], (RelativeLayout)array[28], (RelativeLayout)array[24], (RelativeLayout)array[2], (RelativeLayout)array[22], (View)array[17], (ViewholderChannelAttachmentBinding)array[20]);
        // Overwritten by invalidateAll at the end of the constructor, which leaves only bit 4 set
        // so the first rebind applies everything.
        this.dirtyFlags = -1L;
        this.iconComment.setTag((Object)null);
        this.ivExpand.setTag((Object)null);
        this.ivLike.setTag((Object)null);
        this.ivShare.setTag((Object)null);
        this.iconViews.setTag((Object)null);
        this.lblContent.setTag((Object)null);
        this.lblLike.setTag((Object)null);
        this.newTag.setTag((Object)null);
        this.lblCommentCount.setTag((Object)null);
        this.lblLikeCount.setTag((Object)null);
        this.textView2.setTag((Object)null);
        this.textView3.setTag((Object)null);
        this.lblTime.setTag((Object)null);
        this.viewsValue.setTag((Object)null);
        (this.rootLayout = (ConstraintLayout)array[0]).setTag((Object)null);
        (this.vDivider = (View)array[10]).setTag((Object)null);
        (this.lblTitle = (TextView)array[9]).setTag((Object)null);
        this.cardLayout.setTag((Object)null);
        this.rlyImages.setTag((Object)null);
        this.bottomDivider.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // Invalidates the attachment binding too so both rebind on the next pass.
        this.viewHolderAttachment1.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.viewHolderAttachment1.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean onFieldChange(final int i, final Object obj, final int n) {
        // Field 0 is the only observed field, the attachment binding passed to the superclass;
        // other ids are ignored.
        if (i != 0) {
            return false;
        }
        return this.onChangeItemState((ViewholderChannelAttachmentBinding)obj, n);
    }
    
    public final boolean onChangeItemState(final ViewholderChannelAttachmentBinding attachmentBinding, final int n) {
        // Only change id 0 sets bit 1; any other id leaves the flags alone and returns false.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void setPalette(final ThemeColorPalette viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        // Notifies observers under property id 87, then schedules the rebind that applies bit 2.
        this.notifyPropertyChanged(87);
        super.requestRebind();
    }
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(30)).setIncludes(2, new String[] { "viewholder_channel_attachment" }, new int[] { 20 }, new int[] { R.layout.viewholder_channel_attachment });
        sViewsWithIds = new SparseIntArray();
        // These ids are located by mapBindings but get no binding logic here; both tables are
        // filled once when the class loads.
        ChannelItemBinding.sViewsWithIds.put(R.id.rly_content, 21);
        ChannelItemBinding.sViewsWithIds.put(R.id.ryt_bottom_bar, 22);
        ChannelItemBinding.sViewsWithIds.put(R.id.lly_wrap, 23);
        ChannelItemBinding.sViewsWithIds.put(R.id.rly_icons, 24);
        ChannelItemBinding.sViewsWithIds.put(R.id.lly_like, 25);
        ChannelItemBinding.sViewsWithIds.put(R.id.lly_comment, 26);
        ChannelItemBinding.sViewsWithIds.put(R.id.lly_share, 27);
        ChannelItemBinding.sViewsWithIds.put(R.id.rly_counts, 28);
        ChannelItemBinding.sViewsWithIds.put(R.id.more_loader, 29);
    }
}
