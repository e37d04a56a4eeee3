/*
 * Maps the eleven views of the inflated toolbar layout and hands ten of them to
 * MediaControlsBinding's constructor; there are no expressions, so executeBindings only clears
 * dirtyFlags, while invalidateAll and hasPendingBindings just set and test that single bit under
 * the binding's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * MediaControlsBinding for rich_text_toolbar, the formatting buttons CreatePostBinding includes
 * above the post editor. No variables: the including binding runs its passes.
 */
public class RichTextToolbarBinding extends MediaControlsBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;

    public final HorizontalScrollView rootLayout;
    // Pending changes: 1 full rebind
    public long dirtyFlags = -1L;

    public RichTextToolbarBinding(DataBindingComponent bindingComponent, View view) {
        // Eleven slots: the root at 0 and the ten toolbar buttons at 1 to 10; no view is looked up
        // through viewsWithIds, which is null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includes, viewsWithIds));
    }

    private RichTextToolbarBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The casts must match the view types in the layout, slots 2 and 9 being ImageButtons and
        // the rest ImageViews; a mismatch throws ClassCastException here.
        super(bindingComponent, view, 0, (ImageView) objects[1], (ImageButton) objects[2], (ImageView) objects[3], (ImageView) objects[4], (ImageView) objects[5], (ImageView) objects[6], (ImageView) objects[7], (ImageView) objects[8], (ImageButton) objects[9], (ImageView) objects[10]);
        rootLayout = (HorizontalScrollView) objects[0];
        // Clears the tags on the root and, in the lines below, on each button, since mapping is
        // done and they are no longer needed.
        rootLayout.setTag(null);
        ((View) objects[1]).setTag(null);
        ((View) objects[2]).setTag(null);
        ((View) objects[3]).setTag(null);
        ((View) objects[4]).setTag(null);
        ((View) objects[5]).setTag(null);
        ((View) objects[6]).setTag(null);
        ((View) objects[7]).setTag(null);
        ((View) objects[8]).setTag(null);
        ((View) objects[9]).setTag(null);
        ((View) objects[10]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Only the flags are consumed; with nothing to bind, the pass leaves the views as they
            // are.
            dirtyFlags = 0L;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
