/*
 * Connects the group-editing layout's root, title field and save button to a colour palette and a
 * save click listener. Each setter ORs its bit into mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the mask. It then recolours the three views through
 * ViewColorBinder when the palette or the full-rebind bit 8 is set, and rehooks the save button
 * when its listener or bit 8 is set. The members list is only mapped and exposed; nothing here
 * feeds it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.latch.app.R;

/**
 * fragment_update_group, editing a group (EditGroupFragment): the title field, the members list and
 * the save button (saveClickListener). Dirty bits: 1 viewModel, 2 colorPalette, 4 saveClickListener,
 * 8 full rebind.
 */
public class FragmentUpdateGroupBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list is the only view mapped by id, to slot 2; the constructor still reads the title
        // field from slot 1, the button from slot 3 and the root from slot 0.
        sViewsWithIds.put(R.id.rv_group_users, 2);
    }

    public final LinearLayout rootLayout;
    public final EditText edtGroupTitle;
    public final RecyclerView rvGroupUsers;
    public final Button btnSave;
    protected EditGroupViewModel mViewModel;
    protected ThemeColorPalette mColorPalette;
    protected View.OnClickListener mSaveClickListener;
    public long mDirtyFlags = -1L;

    public FragmentUpdateGroupBinding(DataBindingComponent bindingComponent, View view) {
        // 4 slots: root, title field, list and button.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private FragmentUpdateGroupBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 observed fields, matching onFieldChange reporting no change as handled.
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) bindings[0];
        edtGroupTitle = (EditText) bindings[1];
        rvGroupUsers = (RecyclerView) bindings[2];
        btnSave = (Button) bindings[3];
        // Tags are cleared on the three views this binding writes to; the list's tag is left as it
        // is.
        rootLayout.setTag(null);
        edtGroupTitle.setTag(null);
        btnSave.setTag(null);
        setRootTag(view);
        // Sets the mask to 8 alone, so the first pass applies both the colours and the listener.
        invalidateAll();
    }

    public EditGroupViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(EditGroupViewModel viewModel) {
        mViewModel = viewModel;
        markDirty(1L);
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        mColorPalette = colorPalette;
        markDirty(2L);
    }

    public View.OnClickListener getSaveClickListener() {
        return mSaveClickListener;
    }

    public void setSaveClickListener(View.OnClickListener saveClickListener) {
        mSaveClickListener = saveClickListener;
        markDirty(4L);
    }

    private void markDirty(long flag) {
        // The OR keeps bits from earlier setters, so several changes before one rebind are applied
        // in a single pass.
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the mask under one lock means a setter that runs afterwards sets
            // a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ThemeColorPalette palette = mColorPalette;
        // 10 is 8|2. For example, after setColorPalette alone the mask is 2: 2 & 10 is 2, so this
        // block runs, while 2 & 12 is 0, so the listener is skipped. With a null palette the views
        // keep their current colours.
        if ((dirtyFlags & 10L) != 0L && palette != null) {
            ViewColorBinder.setViewBackgroundColor(rootLayout, palette.getBackgroundPrimaryColor());
            ViewColorBinder.setEditTextColor(edtGroupTitle, palette.getPrimaryTextColor());
            ViewColorBinder.setViewBackgroundColor(btnSave, palette.getAccentPrimaryColor());
        }
        if ((dirtyFlags & 12L) != 0L) {
            // 12 is 8|4; a null listener is handed to setOnClickListener as is.
            btnSave.setOnClickListener(mSaveClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: bit 8 alone makes both groups run.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change, including the initial full rebind, is still unapplied.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
