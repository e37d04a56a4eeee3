/*
 * Binds the contact select screen. The constructor maps the root, toolbar, floating action button
 * and fragment container, and setColorPalette stores the palette, sets bit 1 and requests a
 * rebind. executeBindings clears every pending bit and, whenever a palette is set, parses its
 * primary background colour onto the root view, whichever bit caused the pass.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.latch.app.R;

/**
 * Binding of activity_contact_select; its views and variables are the ones CacheUsersActivity.java, UserSelectActivity.java, ShareContactToChatActivity.java uses.
 */
public class ActivityContactSelectBinding extends ViewDataBinding {

    /**
     * Slot 0 is the root and these ids fill slots 1 to 3, so mapBindings is passed 4.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.fab, 2);
        viewsWithIds.put(R.id.fragment_container, 3);
    }

    public final View rootView;
    public final Toolbar toolbar;
    public final FloatingActionButton fab;
    public final FrameLayout fragmentContainer;
    private ThemeColorPalette colorPalette;
    private long dirtyFlags = -1L;

    public ActivityContactSelectBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, viewsWithIds));
    }

    private ActivityContactSelectBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        rootView = (View) views[0];
        toolbar = (Toolbar) views[1];
        fab = (FloatingActionButton) views[2];
        fragmentContainer = (FrameLayout) views[3];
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, so a palette-only change and a full rebind
            // lead to the same step.
            dirtyFlags = 0L;
        }
        if (colorPalette != null) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
            // palette must hold a colour string here.
            rootView.setBackgroundColor(Color.parseColor(colorPalette.getBackgroundPrimaryColor()));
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
        // True from construction until the next executeBindings clears the bits.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
