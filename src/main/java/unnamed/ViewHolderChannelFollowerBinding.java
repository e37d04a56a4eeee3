/*
 * Holds one follower row's root and title views and colours the title from a ThemeColorPalette.
 * The constructor maps two slots, root and title, then schedules a full bind. setColorPalette sets
 * bit 1 and requests a rebind. executeBindings takes and clears the bits under the lock, then
 * applies the palette's primary text colour to the title when either bit is set and a palette is
 * present.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;

/**
 * Binding of view_holder_channel_follower (a channel follower row, ChannelFollowerViewHolder): the
 * holder finds the row's views by id; variables colorPalette (colours the name) and activity.
 */
public class ViewHolderChannelFollowerBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the title id maps to slot 1 of the array that mapBindings
        // returns.
        viewsWithIds.put(R.id.tv_title, 1);
    }

    public final LinearLayout rootLayout;
    public final TextView tvTitle;
    protected ThemeColorPalette mColorPalette;
    protected AppCompatActivity mActivity;
    // Pending changes: 1 colorPalette, 2 full rebind
    public long dirtyFlags = -1L;

    public ViewHolderChannelFollowerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    private ViewHolderChannelFollowerBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        tvTitle = (TextView) objects[1];
        setRootTag(view);
        // Overwrites the all-bits initial value with the full-rebind bit, so the first pass
        // applies any palette set before it runs.
        invalidateAll();
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.mColorPalette = colorPalette;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    public void setActivity(AppCompatActivity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Reading and clearing under one lock means a setter that runs during a bind leaves its
        // bit for the next pass instead of losing it.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 3L) != 0L && mColorPalette != null) {
            ViewColorBinder.setTextViewTextColor(tvTitle, mColorPalette.getPrimaryTextColor());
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
        // No observable fields are registered, since the super call passes 0, so there is no field
        // change to handle.
        return false;
    }
}
