/*
 * Binds the link-entry screen's layout: a toolbar over a frame for the fragment, with the root and
 * toolbar coloured from the palette variable. setPalette stores the palette, marks bit 1 and
 * requests a rebind. executeBindings then clears every bit without reading it and, if a palette is
 * set, parses its background and primary colour strings into the root and toolbar backgrounds.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;

/**
 * Binding of activity_link_select (the screen where a link is written to send into a chat); its
 * views and variable are the ones FMLinkSelectActivity.java uses.
 */
public class ActivityLinkSelectBinding extends ViewDataBinding {

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar, 1);
        // 3 slots are mapped: 0 is the root, whose tag the constructor clears, 1 is the toolbar
        // and 2 is the fragment frame.
        viewsWithIds.put(R.id.fragment_container, 2);
    }

    public final View rootView;
    public final Toolbar toolbar;
    public final FrameLayout fragmentContainer;
    private ThemeColorPalette palette;
    private long dirtyFlags = -1L;

    public ActivityLinkSelectBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewsWithIds));
    }

    private ActivityLinkSelectBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        rootView = (View) views[0];
        toolbar = (Toolbar) views[1];
        fragmentContainer = (FrameLayout) views[2];
        rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public ThemeColorPalette getPalette() {
        return palette;
    }

    public void setPalette(ThemeColorPalette palette) {
        this.palette = palette;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // A null palette leaves both colours unchanged. With a palette, Color.parseColor throws
        // IllegalArgumentException on an unknown colour string, and if the first parse fails the
        // toolbar line does not run.
        if (palette != null) {
            rootView.setBackgroundColor(Color.parseColor(palette.getBackgroundPrimaryColor()));
            toolbar.setBackgroundColor(Color.parseColor(palette.getPrimaryColor()));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind mark; executeBindings treats it the same as bit 1.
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
