/*
 * Binds the workspace-edit layout's icon, change-icon text and name field to a colour palette, one
 * click listener and the name of the view model's current workspace, which it watches as LiveData.
 * Setters OR their bit into dirtyFlags and request a rebind, and an emission of the watched
 * LiveData adds bit 8 through onFieldChange. executeBindings takes and clears the mask, then
 * reapplies colours, listeners and the name, each only when its own bits or the full-rebind bit 16
 * are set. Colour strings go through Color.parseColor, so palette values must be in a form it
 * accepts.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import com.l4b.app.repository.models.entity.Workspace;
import com.latch.app.R;

/**
 * Binding of fragment_workspace_edit, the workspace edit screen (WorkspaceEditFragment): the
 * workspace's icon (tapping it or the change row picks a new one) and its name, filled from the view
 * model's current workspace; variables colorPalette, viewModel, clickListener.
 */
public class FragmentWorkspaceEditBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Three views are mapped by id to slots 1 to 3; the root is read from slot 0.
        viewsWithIds.put(R.id.iv_workspace_icon, 1);
        viewsWithIds.put(R.id.tv_change_icon, 2);
        viewsWithIds.put(R.id.et_workspace_name, 3);
    }

    public final LinearLayout rootLayout;
    public final ImageView ivWorkspaceIcon;
    public final TextView tvChangeIcon;
    public final EditText etWorkspaceName;

    public ThemeColorPalette colorPalette;
    public ProfileViewViewModel viewModel;
    public View.OnClickListener clickListener;
    // Pending changes: 1 colorPalette, 2 viewModel, 4 clickListener, 8 the current workspace, 16 full rebind
    public long dirtyFlags = -1L;

    public FragmentWorkspaceEditBinding(DataBindingComponent bindingComponent, View view) {
        // 4 slots: root, icon, change-icon text and name field.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    private FragmentWorkspaceEditBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // 1 observed field: slot 0, the current-workspace LiveData registered in executeBindings.
        super(bindingComponent, view, 1);
        rootLayout = (LinearLayout) objects[0];
        ivWorkspaceIcon = (ImageView) objects[1];
        tvChangeIcon = (TextView) objects[2];
        etWorkspaceName = (EditText) objects[3];
        rootLayout.setTag(null);
        setRootTag(view);
        // Sets the mask to 16 alone, so the first pass applies colours, the listener and the name.
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return colorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.colorPalette = colorPalette;
        synchronized (this) {
            // The lock is shared with executeBindings, so this bit is either taken by a running
            // pass or kept for the next.
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    public ProfileViewViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ProfileViewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next pass re-read getCurrentWorkspaceResult from the new model and
            // move the observation to it.
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Taking and zeroing under one lock means a change after this point lands in the next
            // pass.
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = colorPalette;
        // 17 is 16|1; with a null palette both text colours stay as they were.
        if ((flags & 17L) != 0L && palette != null) {
            tvChangeIcon.setTextColor(Color.parseColor(palette.getPrimaryColor()));
            etWorkspaceName.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
        }
        // 20 is 16|4: the icon and the change-icon text share one listener, so a tap on either
        // runs the same handler.
        if ((flags & 20L) != 0L) {
            ivWorkspaceIcon.setOnClickListener(clickListener);
            tvChangeIcon.setOnClickListener(clickListener);
        }
        // 26 is 16|8|2: the name is refreshed on a full rebind, a new view model or an emission of
        // the watched workspace. Example: an emission alone gives mask 8; 8 & 26 = 8, while 8 & 17
        // and 8 & 20 are 0, so only the name is redone.
        if ((flags & 26L) != 0L) {
            ProfileViewViewModel model = viewModel;
            LiveData<Workspace> current = model != null ? model.getCurrentWorkspaceResult() : null;
            // Re-registering slot 0 each time moves the observation to the current LiveData; with
            // no view model, null is registered.
            updateLiveDataRegistration(0, current);
            Workspace workspace = current != null ? current.getValue() : null;
            // A missing view model, LiveData, value or workspace all lead to null being handed to
            // TextViewBindingAdapter.setText.
            TextViewBindingAdapter.setText(etWorkspaceName, workspace != null ? workspace.getName() : null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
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
        // A watched LiveData emitted: its slot is bound again.
        synchronized (this) {
            // With slot 0 the shift gives 8 << 0 = 8, the workspace bit; the change is accepted
            // whatever fieldId it carries.
            dirtyFlags |= 8L << localFieldId;
        }
        return true;
    }
}
