/*
 * Binds a channel file attachment row whose only bound view is its RelativeLayout root, and its
 * only variable is a colour palette. Setting the palette or invalidating marks a single dirty bit
 * and asks for a rebind. The next executeBindings clears that bit and tints the row's title with
 * the palette's primary text colour.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_holder_channel_file_attachment, one file shared in a channel
 * (ChannelFileAttachmentAdapter casts to it and hands it to ChannelFileAttachmentViewHolder, which
 * finds the row's views by id and sets the palette).
 */
public class ChannelFileAttachmentBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;

    public final RelativeLayout rootLayout;
    // Pending changes: 1 full rebind
    public long dirtyFlags = -1L;

    public ChannelFileAttachmentBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings with a count of 1 and no includes or id table collects just the root into
        // objects[0].
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, includes, viewsWithIds));
    }

    private ChannelFileAttachmentBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        rootLayout = (RelativeLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty, so the first pass applies a palette set before it runs.
        invalidateAll();
    }

    /** The palette the row's title takes as its text colour (ChannelFileAttachmentViewHolder sets it). */
    public ThemeColorPalette colorPalette;

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.colorPalette = colorPalette;
        synchronized (this) {
            // The bit is set under the same lock executeBindings uses to read and clear it, so a
            // palette set during a pass is not lost.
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
        View title = rootLayout.findViewById(com.latch.app.R.id.tv_title);
        // The colour is applied only when the binding was dirty, a palette is set and tv_title is
        // a TextView; parseColor throws on a colour string it cannot read.
        if (flags != 0L && colorPalette != null && title instanceof android.widget.TextView) {
            ((android.widget.TextView) title).setTextColor(android.graphics.Color.parseColor(colorPalette.getPrimaryTextColor()));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
        // No observable fields are bound, so a field change never causes a rebind.
        return false;
    }
}
