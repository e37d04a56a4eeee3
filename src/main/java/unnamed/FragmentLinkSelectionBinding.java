/*
 * Binds the link name screen: a root and one edit field. It colours the root background from a
 * theme palette. The constructor maps two views and calls invalidateAll to queue a first pass.
 * setColorPalette marks bit 1 and requests a rebind, and executeBindings applies the palette when
 * one is set.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;

/**
 * Binding of fragment_link_selection; its views and variables are the ones LinkSelectionFragment.kt uses.
 */
public class FragmentLinkSelectionBinding extends ViewDataBinding {

    /**
     * The edit field gets slot 1 beside the root's slot 0, matching the array length 2 used below.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.et_link_name, 1);
    }

    public final View rootView;
    public final EditText etLinkName;
    private ThemeColorPalette colorPalette;
    private long dirtyFlags = -1L;

    public FragmentLinkSelectionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, viewsWithIds));
    }

    private FragmentLinkSelectionBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        rootView = (View) views[0];
        etLinkName = (EditText) views[1];
        // Clears the tag that mapping read on the root, then setRootTag ties the root to this
        // binding.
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
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    /**
     * Zeroes the flags before painting, so a setter called meanwhile queues another pass.
     * Color.parseColor throws IllegalArgumentException on an unparseable palette string.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        if (colorPalette != null) {
            rootView.setBackgroundColor(Color.parseColor(colorPalette.getBackgroundPrimaryColor()));
        }
    }

    @Override
    public void invalidateAll() {
        // Writes exactly bit 2, the full-rebind value, over whatever was pending.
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
