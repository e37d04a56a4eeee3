/*
 * Holds one news row's views and recolours its root from the palette, handing every rebind on to
 * the included post binding. setPalette and invalidateAll set bits in dirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits, colours the root and runs the included
 * binding's pending work.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;

/**
 * Binding of view_holder_content_type_news, the feed's news row (ContentAdapter and ChannelContentDetailActivity
 * inflate it): the channel header above the included post body (viewholder_channel_content_type_news, bound by
 * ChannelItemBinding). The palette colours the row.
 */
public class ChannelContentNewsBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        // The included post layout sits inside the root (slot 0) and lands in slot 2, while the
        // channel header is found by id into slot 1.
        includes.setIncludes(0, new String[] {"viewholder_channel_content_type_news"}, new int[] {2},
                new int[] {R.layout.viewholder_channel_content_type_news});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.channel_header, 1);
    }

    public final LinearLayout rootLayout;
    public final View channelHeader;
    public final ChannelItemBinding viewholderChannelContentTypeNewsLayout;
    protected ThemeColorPalette mPalette;
    // Pending changes: 1 palette, 2 full rebind
    public long dirtyFlags = -1L;

    public ChannelContentNewsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private ChannelContentNewsBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        channelHeader = (View) objects[1];
        viewholderChannelContentTypeNewsLayout = (ChannelItemBinding) objects[2];
        setContainedBinding(viewholderChannelContentTypeNewsLayout);
        setRootTag(view);
        invalidateAll();
    }

    public ThemeColorPalette getPalette() {
        return mPalette;
    }

    public void setPalette(ThemeColorPalette palette) {
        this.mPalette = palette;
        synchronized (this) {
            // For example, after a pass has cleared the flags to 0, this makes them 1, and 1 & 3
            // is non-zero, so the next pass applies the new palette.
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Reading and clearing happen under one lock, so a setPalette during the pass sets bit
            // 1 again and gets its own pass.
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = mPalette;
        // A null palette still clears the flags and leaves the old background in place.
        if ((flags & 3L) != 0L && palette != null) {
            rootLayout.setBackgroundColor(Color.parseColor(palette.getBackgroundSecondaryColor()));
        }
        // Runs on every pass, whatever the flags, so the post body is updated along with the row.
        ViewDataBinding.executeBindingsOn(viewholderChannelContentTypeNewsLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        viewholderChannelContentTypeNewsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return viewholderChannelContentTypeNewsLayout.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
