/*
 * Paints the publisher list's root from the palette and exposes the root, empty view, swipe
 * container and list for the fragment to drive. setColorPalette stores the palette, raises bit 1
 * and requests a rebind. executeBindings paints the background when that bit or the full rebind
 * bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.latch.app.R;

/**
 * Binding of fragment_select_content_publisher (SelectContentPublisherFragment): the list of whom a post may be
 * published as, with pull to refresh and an empty state; variable colorPalette.
 */
public class FragmentSelectContentPublisherBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indexes 1 to 3. The root at index 0 comes through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_screen, 1);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public final LinearLayout rootLayout;
    public final View emptyScreen;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    protected ThemeColorPalette mColorPalette;
    // Pending changes: one bit a variable in order, the last bit a full rebind
    private long mDirtyFlags = -1L;

    public FragmentSelectContentPublisherBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentSelectContentPublisherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots, as no LiveData is watched.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyScreen = (View) bindings[1];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        // Sets the full rebind bit (2), replacing the all-set starting value, so the first pass
        // paints the root.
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
        // 3 is colorPalette (1) or full rebind (2). For example, after invalidateAll the flags are
        // 2, and 2 & 3 = 2, so the background is painted if a palette is set.
        if ((dirtyFlags & 3L) != 0L) {
            ThemeColorPalette palette = mColorPalette;
            if (palette != null) {
                // The palette's background colour goes to ViewColorBinder as the string the
                // palette holds.
                ViewColorBinder.setViewBackgroundColor(rootLayout, palette.getBackgroundPrimaryColor());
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
