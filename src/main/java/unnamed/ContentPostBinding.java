/*
 * Holds the views of the feed's create-post row and colours the row background and the hint text
 * from the palette. Each setter stores its variable, sets its own dirty bit and requests a rebind.
 * executeBindings snapshots and clears the flags under the lock. It applies colours only when the
 * palette bit or the full-rebind bit is pending and a palette is present.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;

/**
 * Binding of view_holder_content_post, the feed's "write a post" row (CreatePostViewHolder finds
 * the row and the avatar by id and opens the composer on a tap). The palette colours the row
 * and its hint; activity is held for the layout.
 */
public class ContentPostBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // Slots 0 and 1 are the tagged root and hint views. The two id-located views take slots 2
        // and 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_create_post, 2);
        viewsWithIds.put(R.id.iv_avatar, 3);
    }

    public final LinearLayout rootLayout;
    public final LinearLayout llCreatePost;
    public final ImageView ivAvatar;
    public final TextView hintText;
    protected ThemeColorPalette mColorPalette;
    protected AppCompatActivity mActivity;
    // Pending changes: 1 colorPalette, 2 activity, 4 full rebind
    public long dirtyFlags = -1L;

    public ContentPostBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots, 0 through 3, matching the casts below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private ContentPostBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        llCreatePost = (LinearLayout) objects[2];
        ivAvatar = (ImageView) objects[3];
        hintText = (TextView) objects[1];
        hintText.setTag(null);
        setRootTag(view);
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

    public AppCompatActivity getActivity() {
        return mActivity;
    }

    public void setActivity(AppCompatActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Bit 2 is outside the mask used in executeBindings, so setting only the activity
            // triggers a pass that changes no view.
            dirtyFlags |= 2L;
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
        // Mask 5 is bit 1 (palette) plus bit 4 (full rebind). If only setActivity has run since
        // the last pass, the flags are 2, and 2 & 5 = 0, so nothing is recoloured. Once
        // setColorPalette adds bit 1, both colours are applied.
        if ((flags & 5L) != 0L && palette != null) {
            // Each colour is parsed separately, and parseColor throws IllegalArgumentException on
            // a string it cannot read.
            llCreatePost.setBackgroundColor(Color.parseColor(palette.getBackgroundSecondaryColor()));
            hintText.setTextColor(Color.parseColor(palette.getHintGreyColor()));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough to recolour on the next pass, whatever else was pending.
            dirtyFlags = 4L;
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
