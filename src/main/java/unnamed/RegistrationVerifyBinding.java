/*
 * Data binding for the one-time code layout. It holds the root and four child views, and when
 * colorPalette is set it recolours the description and SMS label on the next binding pass. Pending
 * work is kept in dirtyFlags under the object's lock: setters and invalidateAll set bits, and
 * executeBindings consumes them.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;

/**
 * Binding of registration_verify, the one-time code step (RegistrationVerifyFragment, ResetFragment).
 * Variable colorPalette colours the texts; viewModel is the flow's AccountViewModel.
 */
public class RegistrationVerifyBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
     * which is why five slots are requested.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_description, 1);
        viewsWithIds.put(R.id.lbl_registration_sms, 2);
        viewsWithIds.put(R.id.edt_registration_code, 3);
        viewsWithIds.put(R.id.btn_registration_call, 4);
    }

    public final LinearLayout rootLayout;
    public final TextView tvDescription;
    public final TextView lblRegistrationSms;
    public final EditText edtRegistrationCode;
    public final RelativeLayout btnRegistrationCall;

    public AccountViewModel viewModel;
    public ThemeColorPalette colorPalette;
    // Pending changes: 1 colorPalette, 2 full rebind
    public long dirtyFlags = -1L;

    public RegistrationVerifyBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    /**
     * The casts follow the slot numbers in viewsWithIds, so changing a view's type in the layout
     * needs the matching cast changed here.
     */
    private RegistrationVerifyBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        tvDescription = (TextView) objects[1];
        lblRegistrationSms = (TextView) objects[2];
        edtRegistrationCode = (EditText) objects[3];
        btnRegistrationCall = (RelativeLayout) objects[4];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public AccountViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(AccountViewModel viewModel) {
        // Storing the view model sets no dirty bit and requests no rebind, and executeBindings
        // does not read it.
        this.viewModel = viewModel;
    }

    public ThemeColorPalette getColorPalette() {
        return colorPalette;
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
        long flags;
        // Flags are read and cleared under the lock, so a setter called during this pass sets a
        // bit that a later pass picks up.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ThemeColorPalette palette = colorPalette;
        // Mask 3 covers both bits: the flags are 1 after setColorPalette and 2 after
        // invalidateAll, and either value applies the colours. With no palette set, the pass
        // clears the flags and changes nothing.
        if ((flags & 3L) != 0L && palette != null) {
            tvDescription.setTextColor(Color.parseColor(palette.getPrimaryHeadingColor()));
            lblRegistrationSms.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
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
