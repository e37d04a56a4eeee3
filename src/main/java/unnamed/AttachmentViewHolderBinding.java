/*
 * Data binding for a document row: a RelativeLayout root, a close icon, and name and size text
 * views, with the colour palette as the only variable. Setting the palette sets flag 1 and asks
 * for a rebind. executeBindings then reads and clears the flags under a lock and sets the text
 * colours of the name and size from the palette's colour strings. invalidateAll sets flag 2, so
 * the first pass colours the views even if the palette never changes.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;

/**
 * Binding of attachment_document_view_holder: a document picked for a new post (name, size, remove
 * icon; AttachmentAdapter finds them by id). The palette colours the name and size.
 */
public class AttachmentViewHolderBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // Each id maps to the view's index in the array that mapBindings returns, and index 0 is
        // the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_close, 1);
        viewsWithIds.put(R.id.tv_document_name, 2);
        viewsWithIds.put(R.id.tv_document_size, 3);
    }

    public final RelativeLayout rootLayout;
    public final ImageView ivClose;
    public final TextView tvDocumentName;
    public final TextView tvDocumentSize;
    protected ThemeColorPalette mColorPalette;
    // Pending changes: 1 colorPalette, 2 full rebind
    public long dirtyFlags = -1L;

    public AttachmentViewHolderBinding(DataBindingComponent bindingComponent, View view) {
        // 4 is the number of bound views: the root and the three views with ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private AttachmentViewHolderBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // There are no observable local fields, which matches onFieldChange always returning
        // false.
        super(bindingComponent, view, 0);
        rootLayout = (RelativeLayout) objects[0];
        rootLayout.setTag(null);
        ivClose = (ImageView) objects[1];
        tvDocumentName = (TextView) objects[2];
        tvDocumentSize = (TextView) objects[3];
        setRootTag(view);
        // This replaces the starting value of -1 with the full-rebind flag alone.
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.mColorPalette = colorPalette;
        synchronized (this) {
            // The flag is set under the same lock that executeBindings uses to read and clear the
            // flags, so a change made during a pass is kept for the next pass.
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
        ThemeColorPalette palette = mColorPalette;
        // 3 is 1 or 2: a palette change or a full rebind. A null palette leaves the current
        // colours, and a colour string that Color.parseColor cannot parse throws out of the pass.
        if ((flags & 3L) != 0L && palette != null) {
            tvDocumentName.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
            tvDocumentSize.setTextColor(Color.parseColor(palette.getTextTertiaryColor()));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 is enough, because flag 2 alone makes every step run.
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
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }
}
