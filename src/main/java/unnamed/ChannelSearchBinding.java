/*
 * Data binding for the channel search screen. The constructor maps the inflated views into an
 * array, using the slot table in viewsWithIds, and keeps the root, the toolbar and the
 * create-channel button. Setting the activity or the palette sets a bit in dirtyFlags and requests
 * a rebind. executeBindings then takes and clears the flags under a lock and colours the toolbar
 * and the button from the palette.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.latch.app.R;

/**
 * Binding of activity_channel_search: the toolbar, the categories and channels found (in a
 * refreshable scroll), the empty state, the create-channel button and the loading animation,
 * which ChannelSearchActivity finds by id. The palette colours the toolbar and the button;
 * activity (ChannelSearchActivity) is only held, so it is typed as an Activity.
 */
public class ChannelSearchBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings fills; slot 0 is the root, so the
        // toolbar comes from objects[1] and the button from objects[7].
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.swipe_refresh_layout, 2);
        viewsWithIds.put(R.id.nsv_channel_content, 3);
        viewsWithIds.put(R.id.recycler_view_category, 4);
        viewsWithIds.put(R.id.recycler_view_channels, 5);
        viewsWithIds.put(R.id.empty_screen, 6);
        viewsWithIds.put(R.id.ryt_create_channel, 7);
        viewsWithIds.put(R.id.animation_view_content, 8);
    }

    public final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final RelativeLayout rytCreateChannel;
    protected Activity mActivity;
    protected ThemeColorPalette mPalette;
    // Pending changes: 1 activity, 2 palette, 4 full rebind
    public long dirtyFlags = -1L;

    public ChannelSearchBinding(DataBindingComponent bindingComponent, View view) {
        // The 9 is the number of slots: the root plus the eight ids registered above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includes, viewsWithIds));
    }

    private ChannelSearchBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        toolbar = (Toolbar) objects[1];
        rytCreateChannel = (RelativeLayout) objects[7];
        setRootTag(view);
        // Sets the full-rebind bit, so the first executeBindings applies the palette if one has
        // been set by then.
        invalidateAll();
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Bit 1 marks the activity, but executeBindings reads nothing from it, so this change
            // only leaves a rebind pending.
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    public ThemeColorPalette getPalette() {
        return mPalette;
    }

    public void setPalette(ThemeColorPalette palette) {
        this.mPalette = palette;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Flags are read and cleared under the same lock the setters use, so a setter that runs
        // during the rebind sets a fresh bit that is not lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = mPalette;
        // Mask 6 covers the palette bit (2) and the full-rebind bit (4): after invalidateAll, 4 &
        // 6 = 4 and both views are coloured; after only setActivity, 1 & 6 = 0 and nothing
        // changes. Color.parseColor throws IllegalArgumentException on a colour string it cannot
        // parse.
        if ((flags & 6L) != 0L && palette != null) {
            toolbar.setBackgroundColor(Color.parseColor(palette.getPrimaryColor()));
            rytCreateChannel.setBackgroundColor(Color.parseColor(palette.getAccentPrimaryColor()));
        }
        if ((flags & 6L) != 0L && mPalette != null) {
            toolbar.setTitleTextColor(Color.parseColor(mPalette.getPrimaryHeadingColor()));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including bit 1 set by setActivity alone.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
