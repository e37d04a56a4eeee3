/*
 * Holds the five views of the add-workspace layout and colours two of them from a
 * ThemeColorPalette. A setter or invalidateAll marks bits in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and applies the palette. The
 * views are found once, in the constructor, through the id table below.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;

/**
 * Binding of fragment_profile_add_new_workspace: the new workspace's name with continue (create)
 * and join-with-a-token buttons, which ProfileAddWorkspaceFragment finds by id. The palette colours
 * the texts.
 */
public class ProfileAddNewWorkspaceBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the three ids to slots 2 to 4 of the array that mapBindings fills. Slots 0 and 1, the
     * root and the title, have no entry here and carry tags that the constructor clears with
     * setTag(null).
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.et_workspace_name, 2);
        viewsWithIds.put(R.id.btn_workspace_continue, 3);
        viewsWithIds.put(R.id.btn_join_workspace, 4);
    }

    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final EditText etWorkspaceName;
    public final AppCompatButton btnWorkspaceContinue;
    public final Button btnJoinWorkspace;
    protected ThemeColorPalette mColorPalette;
    // Pending changes: 1 colorPalette, 2 full rebind
    public long dirtyFlags = -1L;

    public ProfileAddNewWorkspaceBinding(DataBindingComponent bindingComponent, View view) {
        // The 5 is the number of array slots, one for each view kept in the fields.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    private ProfileAddNewWorkspaceBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        titleText = (TextView) objects[1];
        etWorkspaceName = (EditText) objects[2];
        btnWorkspaceContinue = (AppCompatButton) objects[3];
        btnJoinWorkspace = (Button) objects[4];
        titleText.setTag(null);
        setRootTag(view);
        // Replaces the all-ones starting value of dirtyFlags with 2, so the first pass is a full
        // rebind.
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.mColorPalette = colorPalette;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under the lock means a setter running meanwhile either lands in
        // this snapshot or leaves its bit for the next pass.
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = mColorPalette;
        // Mask 3 covers both a new palette (1) and a full rebind (2). With a null palette neither
        // text colour is touched, so the views keep their previous colours. Color.parseColor
        // throws IllegalArgumentException on a string it cannot read.
        if ((flags & 3L) != 0L && palette != null) {
            titleText.setTextColor(Color.parseColor(palette.getPrimaryHeadingColor()));
            etWorkspaceName.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits rather than adding to them. Since 2 is inside mask 3, the
            // next pass repaints everything.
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
        // No observable fields are registered (local field count 0), so there is never anything to
        // react to.
        return false;
    }
}
