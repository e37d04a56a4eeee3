/*
 * Binds the group detail layout, a member list inside a root layout, with the variables
 * groupDetailViewModel and colorPalette. The setters store the value, set bit 1 or 2 and request a
 * rebind, and invalidateAll sets bit 4. executeBindings snapshots and clears the flags under the
 * lock, then repaints the root background from the palette. The member list is only exposed as
 * rvGroupUsers.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.latch.app.R;

/**
 * the members of the selected group; variables groupDetailViewModel and colorPalette (the background).
 */
public class FragmentGroupDetailBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // rv_group_users takes index 1 of the two-slot mapped array; index 0 is the root.
        viewsWithIds.put(R.id.rv_group_users, 1);
    }

    public final LinearLayout rootLayout;
    public final RecyclerView rvGroupUsers;
    public GroupDetailViewModel groupDetailViewModel;
    public ThemeColorPalette colorPalette;
    // Pending changes: one bit per variable in declaration order, 4 full rebind
    public long dirtyFlags = -1L;

    public FragmentGroupDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    private FragmentGroupDetailBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        rvGroupUsers = (RecyclerView) objects[1];
        setRootTag(view);
        invalidateAll();
    }

    public void setGroupDetailViewModel(GroupDetailViewModel groupDetailViewModel) {
        // Only the colour bits feed the pass: setting the view model alone leaves flags at 1, and
        // 1 & 6 = 0, so no view is redrawn.
        this.groupDetailViewModel = groupDetailViewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.colorPalette = colorPalette;
        synchronized (this) {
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
        ThemeColorPalette palette = colorPalette;
        // After the constructor's invalidateAll, flags is 4 and 4 & 6 = 4, so a palette set before
        // the first pass is painted. A null palette skips it, and an unparseable colour string
        // makes Color.parseColor throw.
        if ((flags & 6L) != 0L && palette != null) {
            rootLayout.setBackgroundColor(Color.parseColor(palette.getBackgroundPrimaryColor()));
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
            // True from any setter call or invalidateAll until executeBindings clears the bits.
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
