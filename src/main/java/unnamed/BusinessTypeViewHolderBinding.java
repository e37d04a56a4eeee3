/*
 * A concrete data binding for one business-type row that maps the row's root and three child views
 * from the inflated layout and colours the name and description from a palette. setColorPalette
 * and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears the flags under the same lock and, if any bit is set and a palette is present, sets the
 * two text colours. No observable fields are tracked, so only these explicit calls cause a rebind.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;

/**
 * Binding of business_type_view_holder, one type of the channel-type pick (BusinessTypeAdapter): its
 * icon, name and description; variable colorPalette colours the texts.
 */
public class BusinessTypeViewHolderBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // This maps each child's view id to its slot in the array that mapBindings fills; slot 0
        // holds the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_avatar, 1);
        viewsWithIds.put(R.id.tv_name, 2);
        viewsWithIds.put(R.id.tv_description, 3);
    }

    public final LinearLayout rootLayout;
    public final ImageView ivAvatar;
    public final TextView tvName;
    public final TextView tvDescription;

    public ThemeColorPalette colorPalette;
    // Pending changes: 1 colorPalette, 2 full rebind
    public long dirtyFlags = -1L;

    public BusinessTypeViewHolderBinding(DataBindingComponent bindingComponent, View view) {
        // The 4 is the slot count: the root plus the three ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private BusinessTypeViewHolderBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // There are zero local fields, which matches onFieldChange ignoring every change.
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        ivAvatar = (ImageView) objects[1];
        tvName = (TextView) objects[2];
        tvDescription = (TextView) objects[3];
        rootLayout.setTag(null);
        setRootTag(view);
        // This replaces the initial -1 with 2, so the first pass checks the palette even if
        // setColorPalette is never called.
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return colorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.colorPalette = colorPalette;
        synchronized (this) {
            // For example, this turns 0 into 1, and turns a pending invalidateAll value of 2 into
            // 3.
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
        // Mask 3 covers both bits. With a null palette nothing changes, and parseColor throws
        // IllegalArgumentException for a colour string it cannot parse.
        if ((flags & 3L) != 0L && palette != null) {
            tvName.setTextColor(Color.parseColor(palette.getPrimaryHeadingColor()));
            tvDescription.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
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
