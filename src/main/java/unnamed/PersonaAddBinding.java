/*
 * Holds the views of the persona form and pushes four bound variables into them: a setter stores
 * the value, marks its bit in dirtyFlags and asks for a rebind, and executeBindings later applies
 * only the marked parts. Click listeners go to the cancel text and the picture. The palette's
 * colour strings colour the cancel text, the four inputs and the switch. onCancelClick clears the
 * inputs directly and does not touch the flags. The flags are read and written under the binding's
 * own lock, which the setters, executeBindings, invalidateAll and hasPendingBindings all share.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.latch.app.R;

/**
 * Binding of fragment_persona_add: a new persona's picture (tapped to pick one), names, email,
 * phone and whether contact details show, with a cancel action. PersonaAddFragment reads the
 * inputs; the palette colours the texts. viewModel is held for the fragment.
 */
public class PersonaAddBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the layout's view ids to their slots in the array mapBindings fills; slots 0 and 1, the
     * root and the cancel text, are not in this map, so they are found by their tags, which the
     * constructor then clears.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.persona_image, 2);
        viewsWithIds.put(R.id.et_first_name, 3);
        viewsWithIds.put(R.id.et_last_name, 4);
        viewsWithIds.put(R.id.et_email, 5);
        viewsWithIds.put(R.id.et_number, 6);
        viewsWithIds.put(R.id.switch_persona_details, 7);
    }

    public final LinearLayout rootLayout;
    public final TextView cancelText;
    public final ImageView personaImage;
    public final EditText etFirstName;
    public final EditText etLastName;
    public final EditText etEmail;
    public final EditText etNumber;
    public final Switch switchPersonaDetails;
    protected View.OnClickListener mCancelClickListener;
    protected ThemeColorPalette mColorPalette;
    protected ProfileViewViewModel mViewModel;
    protected View.OnClickListener mPickImageClickListener;
    // Pending changes: 1 cancelClickListener, 2 colorPalette, 4 viewModel, 8 pickImageClickListener, 16 full rebind
    public long dirtyFlags = -1L;

    public PersonaAddBinding(DataBindingComponent bindingComponent, View view) {
        // 8 is the length of the view array, one slot per view cast below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    private PersonaAddBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 0 says no observable fields are watched, which is why onFieldChange always returns
        // false.
        super(bindingComponent, view, 0);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        cancelText = (TextView) objects[1];
        personaImage = (ImageView) objects[2];
        etFirstName = (EditText) objects[3];
        etLastName = (EditText) objects[4];
        etEmail = (EditText) objects[5];
        etNumber = (EditText) objects[6];
        switchPersonaDetails = (Switch) objects[7];
        cancelText.setTag(null);
        setRootTag(view);
        // Sets dirtyFlags to the full-rebind bit, so the first pass binds every part even before
        // any setter runs.
        invalidateAll();
    }

    public View.OnClickListener getCancelClickListener() {
        return mCancelClickListener;
    }

    public void setCancelClickListener(View.OnClickListener cancelClickListener) {
        this.mCancelClickListener = cancelClickListener;
        // This is the same lock executeBindings takes to read and clear the flags, so a bit set
        // during a pass is kept for the next one.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public void setColorPalette(ThemeColorPalette colorPalette) {
        this.mColorPalette = colorPalette;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    public ProfileViewViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(ProfileViewViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        requestRebind();
    }

    public View.OnClickListener getPickImageClickListener() {
        return mPickImageClickListener;
    }

    public void setPickImageClickListener(View.OnClickListener pickImageClickListener) {
        this.mPickImageClickListener = pickImageClickListener;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        requestRebind();
    }

    /** Empties the form: the names, e-mail address and number, and turns the contact-details switch off. */
    public void onCancelClick() {
        etFirstName.setText("");
        etLastName.setText("");
        etEmail.setText("");
        etNumber.setText("");
        switchPersonaDetails.setChecked(false);
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // 17 is the cancel-listener bit 1 plus the full-rebind bit 16; a null listener removes the
        // click handler.
        if ((flags & 17L) != 0L) {
            cancelText.setOnClickListener(mCancelClickListener);
        }
        // 24 is the pick-image bit 8 plus 16.
        if ((flags & 24L) != 0L) {
            personaImage.setOnClickListener(mPickImageClickListener);
        }
        ThemeColorPalette palette = mColorPalette;
        // 18 is the palette bit 2 plus 16; with no palette the colours are left as they were, and
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        if ((flags & 18L) != 0L && palette != null) {
            cancelText.setTextColor(Color.parseColor(palette.getAccentPrimaryColor()));
            etFirstName.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
            etLastName.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
            etEmail.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
            etNumber.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
            switchPersonaDetails.setTextColor(Color.parseColor(palette.getPrimaryTextColor()));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any single bits are replaced by 16, which every mask in
            // executeBindings includes.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any setter until executeBindings clears the flags.
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
