/*
 * Holds the views of one role row and keeps the role name's text colour in step with a
 * ThemeColorPalette. The constructor maps the inflated layout into three slots, stores the root,
 * container and name views, and schedules a first full bind. setColorPalette stores the palette
 * and sets a dirty bit. The next executeBindings takes and clears the bits under the object lock.
 * If any bit was set and a palette is present, it parses the palette's primary text colour onto
 * the name.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;

/**
 * Binding of user_roles_view_holder, one role of the invite screen's role pick (UserRolesAdapter): the
 * role's name; variable colorPalette colours it.
 */
public class UserRolesViewHolderBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot numbers index the array that mapBindings returns. Slot 0 is the root, so these two
        // ids take slots 1 and 2, and the count 3 passed below covers all three.
        viewsWithIds.put(R.id.cl_user_roles, 1);
        viewsWithIds.put(R.id.tv_user_role, 2);
    }

    public final LinearLayout rootLayout;
    public final ConstraintLayout clUserRoles;
    public final TextView tvUserRole;

    public ThemeColorPalette colorPalette;
    // Pending changes: 1 colorPalette, 2 full rebind
    public long dirtyFlags = -1L;

    public UserRolesViewHolderBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private UserRolesViewHolderBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        clUserRoles = (ConstraintLayout) objects[1];
        tvUserRole = (TextView) objects[2];
        rootLayout.setTag(null);
        setRootTag(view);
        // Replaces the all-bits initial value with the full-rebind bit, so the first pass applies
        // any palette that is already set.
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return colorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.colorPalette = colorPalette;
        synchronized (this) {
            dirtyFlags |= 1L;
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
        if ((flags & 3L) != 0L && palette != null) {
            // Color.parseColor throws IllegalArgumentException for text that is neither a
            // #-prefixed hex colour nor a colour name it knows. A null palette leaves the current
            // colour untouched but still clears the bits.
            tvUserRole.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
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
        return false;
    }
}
