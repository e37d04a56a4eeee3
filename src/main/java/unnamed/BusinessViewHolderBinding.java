/*
 * Binds the workspace row layout to its views. The static table maps the avatar and title view ids
 * to slots 1 and 2, mapBindings fills a three-slot array with the root in slot 0, and the private
 * constructor casts each slot to its field. A long of dirty bits, guarded by synchronizing on
 * this, records pending work. setListener and invalidateAll set bits and request a rebind,
 * executeBindings clears them, and hasPendingBindings reports whether any remain.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;

/**
 * Binding of business_view_holder, one workspace row of the workspace pick (WorkspaceSelectAdapter):
 * the workspace's icon and name; variable listener, the row's click listener.
 */
public class BusinessViewHolderBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers here must match the casts of objects[1] and objects[2] in the constructor.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_workspace_avatar, 1);
        viewsWithIds.put(R.id.tv_workspace_title, 2);
    }

    public final LinearLayout rootLayout;
    public final ImageView ivWorkspaceAvatar;
    public final TextView tvWorkspaceTitle;

    public ClickListener listener;
    // Pending changes: 1 listener, 2 full rebind
    public long dirtyFlags = -1L;

    public BusinessViewHolderBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    private BusinessViewHolderBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Zero observable local fields are registered, so onFieldChange is never handed a real
        // field id.
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        ivWorkspaceAvatar = (ImageView) objects[1];
        tvWorkspaceTitle = (TextView) objects[2];
        rootLayout.setTag(null);
        // Tags the root with this binding so a later lookup from the view finds it; the layout's
        // own plain tag on rootLayout is cleared just before.
        setRootTag(view);
        invalidateAll();
    }

    public ClickListener getListener() {
        return listener;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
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
