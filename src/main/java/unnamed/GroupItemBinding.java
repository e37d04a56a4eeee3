/*
 * Ties one group row's views to a ThemeColorPalette. The constructor finds the row layout and
 * label through viewsWithIds, and invalidateAll requests the first bind. setColorPalette marks a
 * dirty bit and requests a rebind. executeBindings then clears the flags and colours the label
 * with the palette's primary colour.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;

/**
 * Binding of view_holder_user_group_list (one group in the contact picker's group filter row); its
 * views and variable are the ones GroupListAdapter.java and GroupViewHolder.java use.
 */
public class GroupItemBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the array has 3 slots.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.ryt_user_group, 1);
        viewsWithIds.put(R.id.tv_group_type, 2);
    }

    public final View rootView;
    public final RelativeLayout rytUserGroup;
    public final TextView tvGroupType;
    private ThemeColorPalette colorPalette;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public GroupItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewsWithIds));
    }

    private GroupItemBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        rootView = (View) views[0];
        rytUserGroup = (RelativeLayout) views[1];
        tvGroupType = (TextView) views[2];
        rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return colorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.colorPalette = colorPalette;
        synchronized (this) {
            // Bit 1 marks the palette as changed. executeBindings does not check which bits are
            // set.
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        if (colorPalette != null) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. A
            // null palette leaves the current text colour.
            tvGroupType.setTextColor(Color.parseColor(colorPalette.getPrimaryColor()));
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
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
