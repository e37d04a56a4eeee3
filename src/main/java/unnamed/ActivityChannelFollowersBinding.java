/*
 * Binds the followers screen. The constructor maps four views and invalidates the binding.
 * setColorPalette stores a palette and marks bit 1. executeBindings takes and clears the flags
 * under the lock, then colours the root, the toolbar and the tabs; the view pager gets no bound
 * values.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.latch.app.R;

/**
 * Binding of activity_channel_followers (ChannelFollowersActivity): toolbar, follower tabs and their pager;
 * variable colorPalette colours the screen, toolbar and tabs.
 */
public class ActivityChannelFollowersBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.sliding_tabs, 2);
        // Slot 0, the root, is not in this map, and it is the only view whose tag the constructor
        // clears.
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final TabLayout slidingTabs;
    public final ViewPager viewPager;
    protected ThemeColorPalette mColorPalette;
    // Pending changes: one bit a variable in order, the last bit a full rebind
    private long mDirtyFlags = -1L;

    public ActivityChannelFollowersBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, indexes 0 to 3, match the constructor's reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityChannelFollowersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.slidingTabs = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        setRootTag(root);
        // This sets the flags to 2, so the first pass runs the colour block. With no palette set
        // yet, that pass changes nothing.
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.mColorPalette = colorPalette;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Mask 3 covers bit 1 from setColorPalette and bit 2 from invalidateAll. Example:
        // setColorPalette on a fresh binding leaves 2 | 1 = 3 pending, so one pass applies all
        // four colours and resets the flags to 0.
        if ((dirtyFlags & 3L) != 0L) {
            ThemeColorPalette palette = mColorPalette;
            // A null palette leaves the previous colours in place rather than resetting them.
            if (palette != null) {
                ViewColorBinder.setViewBackgroundColor(rootLayout, palette.getBackgroundPrimaryColor());
                ViewColorBinder.setToolbarBackgroundColor(toolbar, palette.getPrimaryColor());
                ViewColorBinder.setTabLayoutBackgroundColor(slidingTabs, palette.getPrimaryColor());
                ViewColorBinder.setTabLayoutTextColors(slidingTabs, palette.getPrimaryTextColor());
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
