/*
 * Binds the dialog's views once, when constructed, and has no variables, so there is never
 * anything to rebind. The public constructor has mapBindings walk the view tree into a three-slot
 * array, and the private one casts each slot to its field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;

/**
 * Binding of custom_progress_dialog, ProgressDialogManager's wait dialog: a spinner and its title.
 */
public class CustomProgressDialogBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 and 2 of the mapped array come from these ids, and slot 0 holds the root.
        viewsWithIds.put(R.id.progress_bar, 1);
        viewsWithIds.put(R.id.tv_title, 2);
    }

    public final LinearLayout rootLayout;
    public final ProgressBar progressBar;
    public final TextView tvTitle;

    public CustomProgressDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private CustomProgressDialogBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        progressBar = (ProgressBar) objects[1];
        tvTitle = (TextView) objects[2];
        // The root's tag is cleared once mapping is done, and setRootTag then ties this binding to
        // the view.
        rootLayout.setTag(null);
        setRootTag(view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With no variables nothing can be pending, so executePendingBindings never has work to
        // do.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
