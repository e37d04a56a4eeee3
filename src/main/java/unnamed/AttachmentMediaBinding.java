/*
 * Tints the remove icon of a picked-media row from a ThemeColorPalette. The constructor maps the
 * root and three id'd image views, setColorPalette records the palette and requests a rebind, and
 * executeBindings applies the accent color on the next pass. dirtyFlags, public and locked on
 * this, carries pending changes between these calls.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;

/**
 * Binding of view_holder_attachment_media: a picked image or video of a new post (thumbnail,
 * video mark, remove icon; AttachmentMediaViewHolder finds them by id). The palette tints the remove icon.
 */
public class AttachmentMediaBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot numbers for mapBindings; slot 0 is the root layout, which has no id entry.
        viewsWithIds.put(R.id.iv_attachment, 1);
        viewsWithIds.put(R.id.iv_video, 2);
        viewsWithIds.put(R.id.iv_delete, 3);
    }

    public final RelativeLayout rootLayout;
    public final ImageView ivAttachment;
    public final ImageView ivVideo;
    public final ImageView ivDelete;
    protected ThemeColorPalette mColorPalette;
    // Pending changes: 1 colorPalette, 2 full rebind
    public long dirtyFlags = -1L;

    public AttachmentMediaBinding(DataBindingComponent bindingComponent, View view) {
        // The 4 is the slot count: the root and the three image views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private AttachmentMediaBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        rootLayout = (RelativeLayout) objects[0];
        rootLayout.setTag(null);
        ivAttachment = (ImageView) objects[1];
        ivVideo = (ImageView) objects[2];
        ivDelete = (ImageView) objects[3];
        setRootTag(view);
        // Leaves the flags at 2, so the first pass tries the palette even if setColorPalette has
        // not been called.
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.mColorPalette = colorPalette;
        synchronized (this) {
            // Straight after the constructor the flags read 2; this makes them 3, which is still a
            // single pending pass.
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Taken and reset under the lock, so a bit set by a concurrent setter survives for the
            // next pass.
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = mColorPalette;
        // Either bit triggers the tint; a null palette skips it, and the icon keeps its current
        // filter.
        if ((flags & 3L) != 0L && palette != null) {
            // Only the remove icon is tinted. Color.parseColor throws IllegalArgumentException if
            // the palette's string is not a color it can parse.
            ivDelete.setColorFilter(Color.parseColor(palette.getAccentPrimaryColor()));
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
            // True while any bit is set, including right after construction.
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never cause a rebind.
        return false;
    }
}
