/*
 * Binds the content detail layout, whose root holds a single RecyclerView, and paints the root
 * background from the colorPalette variable. The setter sets bit 1 and requests a rebind, and
 * invalidateAll sets bit 2, the full rebind. executeBindings snapshots and clears the flags under
 * the lock. It then repaints through ViewColorBinder when either bit is set and a palette exists.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.latch.app.R;

/**
 * Binding of fragment_content_detail (ContentDetailFragment): the post and its comments in one list;
 * variable colorPalette.
 */
public class FragmentContentDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // recycler_view goes to index 1 of the two-slot mapped array, with the root at index 0.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    protected ThemeColorPalette mColorPalette;
    // Pending changes: one bit a variable in order, the last bit a full rebind
    private long mDirtyFlags = -1L;

    public FragmentContentDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentContentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns the last palette given to setColorPalette, or null before any.
     */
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
        // Mask 3 covers the palette bit (1) and the full-rebind bit (2). After the constructor's
        // invalidateAll, flags is 2 and 2 & 3 = 2, so a palette set before the first pass is
        // applied.
        if ((dirtyFlags & 3L) != 0L) {
            ThemeColorPalette palette = mColorPalette;
            // A null palette leaves the background as the layout set it.
            if (palette != null) {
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
            // True from any setter call or invalidateAll until the next pass clears the bits.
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
