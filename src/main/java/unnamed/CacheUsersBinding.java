/*
 * Holds the views of the cached-users layout. mapBindings walks the inflated tree into a
 * three-slot array, with the root in slot 0 and the list and animation in the slots the static
 * table gives their ids, and the private constructor casts them into fields. With no variables,
 * the only dirty bit is the full-rebind bit 1, which invalidateAll sets and executeBindings clears
 * without changing any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.latch.app.R;

/**
 * Binding of fragment_cache_users: the list of workspace members kept on the device, with the
 * loading animation CacheUsersFragment shows while a page loads. No variables.
 */
public class CacheUsersBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler_view, 1);
        viewsWithIds.put(R.id.animation_view_content, 2);
    }

    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;
    public final LottieAnimationView animationViewContent;
    // Pending changes: 1 full rebind
    public long dirtyFlags = -1L;

    public CacheUsersBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private CacheUsersBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        rootLayout = (RelativeLayout) objects[0];
        rootLayout.setTag(null);
        recyclerView = (RecyclerView) objects[1];
        animationViewContent = (LottieAnimationView) objects[2];
        setRootTag(view);
        // Leaves bit 1 pending; before this call the initial -1 already made hasPendingBindings
        // true.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Flags are read and reset under the lock, so a rebind requested meanwhile sets fresh
            // bits instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
