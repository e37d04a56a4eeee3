/*
 * Binds the room-detail layout and colours its toolbar from a ThemeColorPalette. The constructor
 * maps the inflated views into three slots and schedules a first binding. setColorPalette marks
 * the binding dirty and requests a rebind, after which the framework runs executeBindings to clear
 * the flags and apply the palette. dirtyFlags is read and written only under this object's lock.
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
 * Binding of activity_room_detail: the toolbar and the room fragment's container; variable colorPalette colours the toolbar.
 */
public class ActivityRoomDetailBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array mapBindings fills; slot 0 holds the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.fragment_container, 2);
    }

    public final View rootView;
    public final Toolbar toolbar;
    public final FrameLayout fragmentContainer;
    public ThemeColorPalette colorPalette;
    private long dirtyFlags = -1L;

    public ActivityRoomDetailBinding(DataBindingComponent bindingComponent, View view) {
        // 3 is the slot count: root, toolbar and container.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, viewsWithIds));
    }

    private ActivityRoomDetailBinding(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 0);
        rootView = (View) views[0];
        toolbar = (Toolbar) views[1];
        fragmentContainer = (FrameLayout) views[2];
        rootView.setTag(null);
        setRootTag(view);
        invalidateAll();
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
            // The flags are cleared before the palette is read, so a palette set during this pass
            // raises the flag again and causes another pass.
            dirtyFlags = 0L;
        }
        ThemeColorPalette colorPalette = this.colorPalette;
        if (colorPalette == null) {
            return;
        }
        // Color.parseColor takes forms such as "#RRGGBB" and throws IllegalArgumentException on a
        // string it cannot parse.
        toolbar.setBackgroundColor(Color.parseColor(colorPalette.getPrimaryColor()));
        toolbar.setTitleTextColor(Color.parseColor(colorPalette.getPrimaryHeadingColor()));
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
