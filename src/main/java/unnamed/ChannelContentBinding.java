/*
 * Binds a channel content card: it maps the inflated views by index, keeps a bit set of pending
 * changes, and on rebind paints the card background from the palette's secondary background color
 * and then rebinds the included task layout. Setters and child-change callbacks only set bits and
 * request a rebind; executeBindings reads and clears the bits under the object's lock and acts on
 * them. Bit 1 marks a change reported by the included layout, bit 2 a new palette and bit 4 a full
 * invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;
import androidx.databinding.DataBindingComponent;

public class ChannelContentBinding extends ChannelContentItemBinding
{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout contentLayout;
    public final RelativeLayout footerLayout;
    public final CardView cardView;
    public long dirtyFlags;
    
    @Override
    public void executeBindings() {
        final long dirtyFlags;
        // Copy and clear under the lock so a bit set by another thread during the rebind is kept
        // for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ThemeColorPalette viewModel = this.viewModel;
        // Only bits 2 and 4 matter for the card color: after setViewModel the flags are 2 and 2 &
        // 6 = 2, so the color is reapplied; a child-only change leaves 1, and 1 & 6 = 0, so only
        // the included layout rebinds.
        long n = 0x6L & dirtyFlags;
        String cardColor = null;
        if (n != 0L && viewModel != null) {
            cardColor = viewModel.getBackgroundSecondaryColor();
        }
        // With a null palette the binder still runs, receiving a null color.
        if (n != 0L) {
            ViewColorBinder.setViewBackgroundColor(this.cardView, cardColor);
        }
        ViewDataBinding.executeBindingsOn(this.viewholderChannelContentTypeTaskLayout);
    }
    
    public ChannelContentBinding(final DataBindingComponent bindingComponent, final View view) {
        // Five views are mapped; the static tables put the included task layout, which sits inside
        // the view at index 2, at slot 4, and the header id at slot 3, which is why the next
        // constructor passes array[3] and array[4] to the superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, ChannelContentBinding.sIncludes, ChannelContentBinding.sViewsWithIds));
    }
    
    public ChannelContentBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 1, (View)array[3], (ScreenBinding)array[4]);
        this.dirtyFlags = -1L;
        (this.cardView = (CardView)array[0]).setTag((Object)null);
        (this.contentLayout = (RelativeLayout)array[1]).setTag((Object)null);
        (this.footerLayout = (RelativeLayout)array[2]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.viewholderChannelContentTypeTaskLayout.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.viewholderChannelContentTypeTaskLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public boolean onFieldChange(final int i, final Object obj, final int n) {
        if (i != 0) {
            return false;
        }
        return this.onChangeContentType((ScreenBinding)obj, n);
    }
    
    public final boolean onChangeContentType(final ScreenBinding screenBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void setViewModel(final ThemeColorPalette viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(87);
        super.requestRebind();
    }
    
    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(5)).setIncludes(2, new String[] { "viewholder_channel_content_type_task" }, new int[] { 4 }, new int[] { R.layout.viewholder_channel_content_type_task });
        sViewsWithIds = new SparseIntArray();
        ChannelContentBinding.sViewsWithIds.put(R.id.channel_header, 3);
    }
}
