/*
 * Colours the name of one user row from a ThemeColorPalette, held by the ListItemBinding base as
 * mViewModel. The four views are found by id and handed to the base constructor, and the base's
 * other view slots get null. setViewModel stores the palette, marks bit 1 and requests a rebind.
 * executeBindings then sets the title's text colour when that bit or the full-rebind bit (2) is
 * set and a palette is present.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.l4b.app.general.presentation.CircularImageView;
import com.latch.app.R;

/**
 * ListItemBinding for view_holder_user, one user row (UserViewHolder, FollowerAdapter,
 * UserListAdapter): the name, selection box, avatar and chat button found by id; the row has none
 * of the base's other views, which stay null. The palette colours the name.
 */
public class ViewHolderUserBinding extends ListItemBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the four ids to binding slots 1 to 4. Slot 0 is the root.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.cbx_user, 2);
        viewsWithIds.put(R.id.iv_avatar, 3);
        viewsWithIds.put(R.id.iv_chat, 4);
    }

    public final LinearLayout rootLayout;
    // Pending changes: 1 viewModel, 2 full rebind
    public long dirtyFlags = -1L;

    public ViewHolderUserBinding(DataBindingComponent bindingComponent, View view) {
        // The 5 is the root plus the four mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    private ViewHolderUserBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slots 1 to 4 fill the base's title, checkbox, avatar and chat arguments in that order,
        // and every other base view argument is null.
        super(bindingComponent, view, 0, (TextView) objects[1], null, (AppCompatCheckBox) objects[2], (CircularImageView) objects[3], (ImageView) objects[4], null, null, null, null, null, null);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setViewModel(ThemeColorPalette viewModel) {
        this.mViewModel = viewModel;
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
        ThemeColorPalette palette = mViewModel;
        // Mask 3 is the palette bit plus the full-rebind bit. Color.parseColor throws
        // IllegalArgumentException if the palette's text colour string cannot be parsed.
        if ((flags & 3L) != 0L && palette != null) {
            title.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes the mask 3 test, so the first pass with a palette colours the
            // title.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a setter or invalidateAll has run since the last pass.
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
