/*
 * Holds a link preview row's root, title and description views and colours the two texts from a
 * ThemeColorPalette. Construction maps three slots and schedules a full bind. setColorPalette
 * marks bit 1 and requests a rebind. executeBindings clears the pending bits under the lock. When
 * either bit was set and a palette exists, it gives the title the primary text colour and the
 * description the tertiary one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;

/**
 * Binding of view_holder_channel_link_attachment (a link shared in a channel, LinkPreviewViewHolder and
 * CommentLinkViewHolder): the holders find the preview image, title, address and loader by id;
 * variable colorPalette (colours the title and the address).
 */
public class ViewHolderChannelLinkAttachmentBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 1);
        // Slot numbers follow the root at slot 0, and the count 3 passed to mapBindings covers the
        // root plus these two.
        viewsWithIds.put(R.id.tv_description, 2);
    }

    public final LinearLayout rootLayout;
    public final TextView tvTitle;
    public final TextView tvDescription;
    protected ThemeColorPalette mColorPalette;
    // Pending changes: 1 colorPalette, 2 full rebind
    public long dirtyFlags = -1L;

    public ViewHolderChannelLinkAttachmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private ViewHolderChannelLinkAttachmentBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        tvTitle = (TextView) objects[1];
        tvDescription = (TextView) objects[2];
        setRootTag(view);
        // Starts from the full-rebind bit so that a palette set before the first pass is applied.
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.mColorPalette = colorPalette;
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
        // A null palette skips colouring but still clears the bits, so only a later
        // setColorPalette brings the colours.
        if ((flags & 3L) != 0L && mColorPalette != null) {
            ViewColorBinder.setTextViewTextColor(tvTitle, mColorPalette.getPrimaryTextColor());
            ViewColorBinder.setTextViewTextColor(tvDescription, mColorPalette.getTextTertiaryColor());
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
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, because the super call registers no local fields.
        return false;
    }
}
