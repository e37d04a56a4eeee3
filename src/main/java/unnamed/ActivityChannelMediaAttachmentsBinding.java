/*
 * Binds the channel-media layout: an eight-slot array comes from mapBindings, the superclass
 * ListScreenBinding receives those views positionally, and three fields are kept here. The two
 * setters write into the inherited fields viewModel and loading, raise a dirty bit inside
 * synchronized(this) and request a rebind. executeBindings swaps the bits for zero under that
 * lock, then colours the toolbar and toggles the empty-state area as the bits require.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.latch.app.R;

/**
 * ListScreenBinding for activity_channel_media_attachments:
 * A channel's media or files in a refreshable list under the toolbar, an empty-state area and the
 * loading animation; the flag the screen sets while the list is empty shows the empty-state area;
 * the palette colours the toolbar.
 */
public class ActivityChannelMediaAttachmentsBinding extends ListScreenBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // The ids and slot indexes here must agree with the casts in the private constructor; slot
        // 0 is the root and slot 1 has no id entry.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.animation_view_content, 2);
        viewsWithIds.put(R.id.app_bar_layout, 3);
        viewsWithIds.put(R.id.toolbar, 4);
        viewsWithIds.put(R.id.lyt_empty_screen, 5);
        viewsWithIds.put(R.id.swipe_refresh_layout, 6);
        viewsWithIds.put(R.id.recycler_view, 7);
    }

    public final CoordinatorLayout rootLayout;
    public final LottieAnimationView animationViewContent;
    public final LinearLayout lytEmptyScreen;
    // Pending changes: 1 viewModel, 2 loading, 4 full rebind
    public long dirtyFlags = -1L;

    public ActivityChannelMediaAttachmentsBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots hold indexes 0 through 7, the range that viewsWithIds and the constructor
        // use.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    private ActivityChannelMediaAttachmentsBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Each cast must match the layout's view class, or construction throws ClassCastException;
        // objects[5] is passed up and also kept as lytEmptyScreen.
        super(bindingComponent, view, 0, (LottieAnimationView) objects[2], (AppBarLayout) objects[3], (CoordinatorLayout) objects[0], (LinearLayout) objects[5], (LinearLayout) objects[1], (RecyclerView) objects[7], (SwipeRefreshLayout) objects[6], (Toolbar) objects[4]);
        rootLayout = (CoordinatorLayout) objects[0];
        rootLayout.setTag(null);
        animationViewContent = (LottieAnimationView) objects[2];
        lytEmptyScreen = (LinearLayout) objects[5];
        ((View) objects[1]).setTag(null);
        setRootTag(view);
        // Queues a first pass with bit 4, which satisfies both masks in executeBindings.
        invalidateAll();
    }

    @Override
    public void setViewModel(ThemeColorPalette viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Taking and clearing the bits in one synchronized block means that a setter running
        // during the pass sets a fresh bit, which the next pass handles.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = viewModel;
        // Example: setViewModel alone leaves flags at 1; 1 & 5 is 1, so the toolbar is recoloured,
        // and 1 & 6 is 0, so the empty-state visibility stays as it was. A palette string that
        // Color.parseColor cannot read throws IllegalArgumentException.
        if ((flags & 5L) != 0L && palette != null) {
            toolbar.setBackgroundColor(Color.parseColor(palette.getPrimaryColor()));
            toolbar.setTitleTextColor(Color.parseColor(palette.getPrimaryHeadingColor()));
        }
        // A null loading value unboxes to false and hides the area with GONE, so the area takes no
        // layout space.
        if ((flags & 6L) != 0L) {
            // The flag is set while the list has no items: the empty-state area shows then.
            lytEmptyScreen.setVisibility(safeUnbox(loading) ? View.VISIBLE : View.GONE);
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
        synchronized (this) {
            // Any set bit, including the initial all-ones value, reports pending work.
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
