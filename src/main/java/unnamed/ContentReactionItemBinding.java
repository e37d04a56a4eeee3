/*
 * Holds the views of one reaction-list row and colours the name label with the palette's primary
 * text colour. setColorPalette sets dirty bit 1 and requests a rebind. executeBindings snapshots
 * and clears the flags under the lock. It then recolours the label when bit 1 or the full-rebind
 * bit 2 is set and a palette is present.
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
 * Binding of view_holder_content_reaction: one member who reacted to a post (avatar, reaction
 * icon, name, loader row; ReactionViewHolder finds them by id). The palette colours the name.
 */
public class ContentReactionItemBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // Only the root is tagged, in slot 0. The four id-located views take slots 1 to 4,
        // matching the casts in the private constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_avatar, 1);
        viewsWithIds.put(R.id.iv_reaction, 2);
        viewsWithIds.put(R.id.lbl_title, 3);
        viewsWithIds.put(R.id.more_loader, 4);
    }

    public final RelativeLayout rootLayout;
    public final ImageView ivAvatar;
    public final ImageView ivReaction;
    public final TextView lblTitle;
    public final RelativeLayout moreLoader;
    protected ThemeColorPalette mColorPalette;
    // Pending changes: 1 colorPalette, 2 full rebind
    public long dirtyFlags = -1L;

    public ContentReactionItemBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots, 0 through 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    private ContentReactionItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        rootLayout = (RelativeLayout) objects[0];
        rootLayout.setTag(null);
        ivAvatar = (ImageView) objects[1];
        ivReaction = (ImageView) objects[2];
        lblTitle = (TextView) objects[3];
        moreLoader = (RelativeLayout) objects[4];
        setRootTag(view);
        // Sets bit 2, so the first pass recolours the label if a palette has been set by then.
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
        ThemeColorPalette palette = mColorPalette;
        // Mask 3 joins bits 1 and 2. With a null palette the label keeps the colour it already
        // had.
        if ((flags & 3L) != 0L && palette != null) {
            lblTitle.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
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
            // Stays true from any setter or invalidateAll call until executeBindings clears the
            // flags.
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
