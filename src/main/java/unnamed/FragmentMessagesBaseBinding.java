/*
 * Extends FragmentMessagesBinding for a layout whose root is a RelativeLayout. The swipe-refresh
 * layout, list, animation and empty-screen view are passed to the base constructor. The only view
 * work here is colouring: the root background and the refresh spinner come from the palette.
 * setColorPalette raises bit 1 and requests a rebind. executeBindings applies both colours when
 * bit 1 or the full-rebind bit 2 is pending.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.latch.app.R;

/**
 * FragmentMessagesBinding for fragment_messages_base: colours the screen and the refresh spinner
 * from the palette.
 */
public class FragmentMessagesBaseBinding extends FragmentMessagesBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Four ids take slots 1 to 4 after the root's slot 0, so mapBindings is asked for 5 views.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.swipe_refresh_layout, 1);
        viewsWithIds.put(R.id.recycler_view, 2);
        viewsWithIds.put(R.id.animation_view, 3);
        viewsWithIds.put(R.id.empty_screen, 4);
    }

    public final RelativeLayout rootLayout;
    // Pending changes: 1 colorPalette, 2 full rebind
    public long dirtyFlags = -1L;

    public FragmentMessagesBaseBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    private FragmentMessagesBaseBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The base class receives slots 1 to 4 in the order swipe-refresh, list, animation, empty
        // view; that order must match sViewsWithIds.
        super(bindingComponent, view, 0, (SwipeRefreshLayout) objects[1], (RecyclerView) objects[2],
                (LottieAnimationView) objects[3], (View) objects[4]);
        rootLayout = (RelativeLayout) objects[0];
        // Clears the root's layout tag from mapping before setRootTag attaches this binding.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.colorPalette = colorPalette;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    /**
     * Copies and clears the flags under the lock. Example: after setColorPalette the flags are 1,
     * and 1 & 3 is 1. After invalidateAll they are 2, and 2 & 3 is 2. Either way a non-null
     * palette recolours the root and the spinner.
     */
    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = colorPalette;
        if ((flags & 3L) != 0L && palette != null) {
            rootLayout.setBackgroundColor(Color.parseColor(palette.getBackgroundPrimaryColor()));
            // setColorSchemeColors gets a single colour, the palette's primary colour, parsed the
            // same way as the background; an unparseable string throws before the spinner changes.
            swipeRefreshLayout.setColorSchemeColors(Color.parseColor(palette.getPrimaryColor()));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 forces the colour step on the next pass even if no palette bit was raised.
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
        return false;
    }
}
