/*
 * Holds one general row's views, colours its root from the palette and drives the included post
 * body's rebinds through its own. setColorPalette and invalidateAll mark dirtyFlags and request a
 * rebind. executeBindings then consumes the flags, applies the colour and runs the included
 * binding.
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
 * Binding of view_holder_content_type_general, the feed's general row (ContentAdapter and ChannelContentDetailActivity
 * inflate it): the channel header above the included post body (viewholder_channel_content_type_general, bound by
 * ChannelContentTypeGeneralLayoutBinding). The palette colours the row.
 */
public class ChannelContentTypeGeneralBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[] {"viewholder_channel_content_type_general"}, new int[] {2},
                new int[] {R.layout.viewholder_channel_content_type_general});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.channel_header, 1);
    }

    public final LinearLayout rootLayout;
    public final View channelHeader;
    public final ChannelContentTypeGeneralLayoutBinding viewholderChannelContentTypeGeneralLayout;
    protected ThemeColorPalette mPalette;
    // Pending changes: 1 palette, 2 full rebind
    public long dirtyFlags = -1L;

    public ChannelContentTypeGeneralBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills three slots: the root at 0, the channel header by id at 1 and the
        // included post binding at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private ChannelContentTypeGeneralBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        channelHeader = (View) objects[1];
        viewholderChannelContentTypeGeneralLayout = (ChannelContentTypeGeneralLayoutBinding) objects[2];
        // Marks the included binding as contained, so its own rebind requests are routed through
        // this row.
        setContainedBinding(viewholderChannelContentTypeGeneralLayout);
        setRootTag(view);
        // Overwrites the initial -1 with 2, the full-rebind bit, and invalidates the post body
        // too.
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return mPalette;
    }

    public void setColorPalette(ThemeColorPalette palette) {
        this.mPalette = palette;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = mPalette;
        // Mask 3 covers both bits, so a full rebind (2) or a palette change (1) recolours the
        // root. Color.parseColor throws IllegalArgumentException on a string it cannot read, and
        // that would surface from this pass.
        if ((flags & 3L) != 0L && palette != null) {
            rootLayout.setBackgroundColor(Color.parseColor(palette.getBackgroundSecondaryColor()));
        }
        ViewDataBinding.executeBindingsOn(viewholderChannelContentTypeGeneralLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        viewholderChannelContentTypeGeneralLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                // The row counts as pending while either its own flags or the post body's are set.
                return true;
            }
        }
        return viewholderChannelContentTypeGeneralLayout.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked (the super constructor got 0 local fields), so no field
        // change ever triggers a rebind.
        return false;
    }
}
