/*
 * Binds the workspace screen's avatar, name, edit row, two storage-use texts, progress bar and
 * invite row to a colour palette and two click listeners. It also shows the name of the view
 * model's current workspace, which it observes as LiveData. Setters record their bit in dirtyFlags
 * and request a rebind, and an emission of the observed LiveData adds bit 16 through
 * onFieldChange. executeBindings takes and clears the mask, then reapplies colours, listeners and
 * the name, each when its own bit or the full-rebind bit 32 is set. The storage texts receive only
 * colours here, and the progress bar and the avatar's image nothing.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.l4b.app.repository.models.entity.Workspace;
import com.latch.app.R;

/**
 * Binding of fragment_workspace_view, the workspace screen (WorkspaceFragment): the current
 * workspace's icon and name (from the view model's current workspace), its storage use, and the
 * rows to edit the workspace and to invite people; variables colorPalette, viewModel,
 * changePicClickListener, inviteClickListener.
 */
public class FragmentWorkspaceViewBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Seven views are mapped by id to slots 1 to 7; the root is read from slot 0.
        viewsWithIds.put(R.id.iv_workspace_avatar, 1);
        viewsWithIds.put(R.id.tv_workspace_name, 2);
        viewsWithIds.put(R.id.tv_edit_workspace, 3);
        viewsWithIds.put(R.id.tv_memory_usage_part_1, 4);
        viewsWithIds.put(R.id.tv_memory_usage_part_2, 5);
        viewsWithIds.put(R.id.pb_memory_usage, 6);
        viewsWithIds.put(R.id.tv_invite, 7);
    }

    public final LinearLayout rootLayout;
    public final ImageView ivWorkspaceAvatar;
    public final TextView tvWorkspaceName;
    public final TextView tvEditWorkspace;
    public final TextView tvMemoryUsagePart1;
    public final TextView tvMemoryUsagePart2;
    public final ProgressBar pbMemoryUsage;
    public final TextView tvInvite;

    public ThemeColorPalette colorPalette;
    public ProfileViewViewModel viewModel;
    public View.OnClickListener changePicClickListener;
    public View.OnClickListener inviteClickListener;
    // Pending changes: 1 colorPalette, 2 viewModel, 4 changePicClickListener, 8 inviteClickListener, 16 the current workspace, 32 full rebind
    public long dirtyFlags = -1L;

    public FragmentWorkspaceViewBinding(DataBindingComponent bindingComponent, View view) {
        // 8 slots: the root plus the seven mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    private FragmentWorkspaceViewBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // 1 observed field: slot 0, the current-workspace LiveData registered in executeBindings.
        super(bindingComponent, view, 1);
        rootLayout = (LinearLayout) objects[0];
        ivWorkspaceAvatar = (ImageView) objects[1];
        tvWorkspaceName = (TextView) objects[2];
        tvEditWorkspace = (TextView) objects[3];
        tvMemoryUsagePart1 = (TextView) objects[4];
        tvMemoryUsagePart2 = (TextView) objects[5];
        pbMemoryUsage = (ProgressBar) objects[6];
        tvInvite = (TextView) objects[7];
        rootLayout.setTag(null);
        setRootTag(view);
        // Sets the mask to 32 alone, so the first pass applies colours, both listeners and the
        // name.
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return colorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.colorPalette = colorPalette;
        synchronized (this) {
            // The lock is shared with executeBindings, so the bit is either taken by a running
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

    public View.OnClickListener getChangePicClickListener() {
        return changePicClickListener;
    }

    public void setChangePicClickListener(View.OnClickListener changePicClickListener) {
        this.changePicClickListener = changePicClickListener;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        requestRebind();
    }

    public View.OnClickListener getInviteClickListener() {
        return inviteClickListener;
    }

    public void setInviteClickListener(View.OnClickListener inviteClickListener) {
        this.inviteClickListener = inviteClickListener;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and zeroing under one lock means a setter or emission arriving after this
            // point lands in the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = colorPalette;
        // 33 is 32|1; with a null palette nothing is recoloured and every colour string goes
        // through Color.parseColor.
        if ((flags & 33L) != 0L && palette != null) {
            // The name takes the heading colour, the edit and invite rows the primary colour, and
            // both storage texts the primary text colour.
            tvWorkspaceName.setTextColor(Color.parseColor(palette.getPrimaryHeadingColor()));
            tvEditWorkspace.setTextColor(Color.parseColor(palette.getPrimaryColor()));
            tvInvite.setTextColor(Color.parseColor(palette.getPrimaryColor()));
            tvMemoryUsagePart1.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
            tvMemoryUsagePart2.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
        }
        // 36 is 32|4: the avatar and the edit row share changePicClickListener, so a tap on either
        // runs the same handler.
        if ((flags & 36L) != 0L) {
            ivWorkspaceAvatar.setOnClickListener(changePicClickListener);
            tvEditWorkspace.setOnClickListener(changePicClickListener);
        }
        // 40 is 32|8: the invite row's listener is set on its change or a full rebind.
        if ((flags & 40L) != 0L) {
            tvInvite.setOnClickListener(inviteClickListener);
        }
        // 50 is 32|16|2. Example: setViewModel alone gives mask 2; 2 & 50 = 2 rebinds the name,
        // while 2 & 33, 2 & 36 and 2 & 40 are 0.
        if ((flags & 50L) != 0L) {
            ProfileViewViewModel model = viewModel;
            LiveData<Workspace> current = model != null ? model.getCurrentWorkspaceResult() : null;
            // Re-registering slot 0 moves the observation to the current LiveData; with no view
            // model, null is registered.
            updateLiveDataRegistration(0, current);
            Workspace workspace = current != null ? current.getValue() : null;
            // A missing view model, LiveData, value or workspace all lead to null being set as the
            // text.
            tvWorkspaceName.setText(workspace != null ? workspace.getName() : null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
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
            // With slot 0 the shift gives 16 << 0 = 16, the workspace bit; the change is accepted
            // for every fieldId.
            dirtyFlags |= 16L << localFieldId;
        }
        return true;
    }
}
