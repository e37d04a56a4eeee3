/*
 * Colours the account deletion screen from the palette and keeps references to its five views for
 * the fragment. setColorPalette and setViewModel each store their value, raise a bit in dirtyFlags
 * and request a rebind. executeBindings sets the text colours when the palette bit or the full
 * rebind bit is raised. Nothing is observed, and onFieldChange always returns false.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;

/**
 * Binding of fragment_settings_account_delete, the account deletion (AccountDeleteFragment): what
 * deleting does, the account's own number to type (after its country prefix) and the delete button;
 * variables colorPalette, viewModel.
 */
public class FragmentSettingsAccountDeleteBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;

    static {
        // Indexes 1 to 5 follow the field order. The root at index 0 comes through its tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_account_delete_description, 1);
        viewsWithIds.put(R.id.tv_number_prefix, 2);
        viewsWithIds.put(R.id.et_phone_number, 3);
        viewsWithIds.put(R.id.tv_delete_account, 4);
        viewsWithIds.put(R.id.btn_delete_account, 5);
    }

    public final LinearLayout rootLayout;
    public final TextView tvAccountDeleteDescription;
    public final TextView tvNumberPrefix;
    public final EditText etPhoneNumber;
    public final TextView tvDeleteAccount;
    public final Button btnDeleteAccount;

    public ThemeColorPalette colorPalette;
    public ProfileViewViewModel viewModel;
    // Pending changes: 1 colorPalette, 2 viewModel, 4 full rebind
    public long dirtyFlags = -1L;

    public FragmentSettingsAccountDeleteBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
    }

    private FragmentSettingsAccountDeleteBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // No observable slots, as no LiveData is watched.
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        tvAccountDeleteDescription = (TextView) objects[1];
        tvNumberPrefix = (TextView) objects[2];
        etPhoneNumber = (EditText) objects[3];
        tvDeleteAccount = (TextView) objects[4];
        btnDeleteAccount = (Button) objects[5];
        rootLayout.setTag(null);
        setRootTag(view);
        // Leaves only bit 4, the full rebind, so the first pass colours the texts.
        invalidateAll();
    }

    public ThemeColorPalette getColorPalette() {
        return colorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.colorPalette = colorPalette;
        // The field is written first and the bit is raised under the lock, so a pass already under
        // way leaves the bit for the next one.
        synchronized (this) {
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
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Flags are copied and cleared in one locked step.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = colorPalette;
        // 5 is colorPalette (1) or full rebind (4). After setColorPalette the flags hold 1, and 1
        // & 5 = 1. The description and prefix take the primary text colour and the delete row the
        // primary colour. With no palette, nothing changes.
        if ((flags & 5L) != 0L && palette != null) {
            // Color.parseColor throws IllegalArgumentException on a colour string it cannot read.
            tvAccountDeleteDescription.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
            tvNumberPrefix.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
            tvDeleteAccount.setTextColor(Color.parseColor(palette.getPrimaryColor()));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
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
