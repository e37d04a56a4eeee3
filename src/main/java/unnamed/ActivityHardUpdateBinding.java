/*
 * Binds the hard-update screen's layout, wiring the update button to the updateClickListener
 * variable. The setter records bit 1 and requests a rebind. executeBindings takes the flags under
 * the lock and sets the listener on a listener change or a full rebind (bit 2).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_hard_update: the update button runs the variable updateClickListener.
 */
public class ActivityHardUpdateBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because both of the 2 mapped slots, the root and the button, are bound views whose tags
     * the constructor clears.
     */
    public static final SparseIntArray viewsWithIds = null;

    public final LinearLayout rootLayout;
    public final Button buttonUpdate;
    public View.OnClickListener updateClickListener;
    // Pending changes: 1 updateClickListener, 2 full rebind
    public long dirtyFlags = -1L;

    public ActivityHardUpdateBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includes, viewsWithIds));
    }

    private ActivityHardUpdateBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        buttonUpdate = (Button) objects[1];
        buttonUpdate.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void setUpdateClickListener(View.OnClickListener listener) {
        this.updateClickListener = listener;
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
        if ((flags & 3L) != 0L) {
            // A null listener is passed through as is, so setting null removes the button's click
            // handling.
            buttonUpdate.setOnClickListener(updateClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The -1 from the field initializer is overwritten here during construction, leaving
            // only bit 2.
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
