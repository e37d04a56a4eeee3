/*
 * An abstract data-binding base for a profile-edit form. It holds final references to the toolbar,
 * headings, avatar and add-photo views, the first-name, last-name and e-mail inputs with their
 * containers, and the save button. It also has four variables: a palette, two click listeners and
 * a WorkspaceUserViewModel. Each variable has a getter that returns its field and an abstract
 * setter that a concrete binding implements. The views are stored once by the protected
 * constructor, and the variables stay null until set.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * The binding type of activity_registration_profile, the persona step of a newly joined workspace
 * (UpdateWorkspacePersonaActivity): the persona's picture with a button to pick one, its first and
 * last name and e-mail address, and the save button. ActivityRegistrationProfileBindingImpl binds it.
 */
public abstract class BasePersonaEditBinding extends ViewDataBinding {

    public final Button btnSave;
    public final EditText edtEmail;
    public final EditText edtFirstName;
    public final EditText edtLastName;
    public final ImageView ivAddPhoto;
    public final LinearLayout lytEmail;
    public final LinearLayout lytFirstname;
    public final LinearLayout lytLastname;
    public final ImageView rivAvatar;
    public final RelativeLayout rlyProfile;
    public final RelativeLayout rytNumberContent;
    public final Toolbar toolbar;
    public final TextView tvHeader;
    public final TextView tvTitle;

    /**
     * These four variables are public, so any code holding the binding can write them directly,
     * and such a write goes around the subclass's setter.
     */
    public ThemeColorPalette mThemePalette;
    public View.OnClickListener mOnSaveClick;
    public View.OnClickListener mOnAddPhotoClick;
    public WorkspaceUserViewModel mViewModel;

    protected BasePersonaEditBinding(Object bindingComponent, View root, int localFieldCount,
                                     Button btnSave, EditText edtEmail, EditText edtFirstName, EditText edtLastName,
                                     ImageView ivAddPhoto, LinearLayout lytEmail, LinearLayout lytFirstname,
                                     LinearLayout lytLastname, ImageView rivAvatar, RelativeLayout rlyProfile,
                                     RelativeLayout rytNumberContent, Toolbar toolbar, TextView tvHeader, TextView tvTitle) {
        // ViewDataBinding receives the root and local field count before the form's views are
        // stored.
        super(bindingComponent, root, localFieldCount);
        this.btnSave = btnSave;
        this.edtEmail = edtEmail;
        this.edtFirstName = edtFirstName;
        this.edtLastName = edtLastName;
        this.ivAddPhoto = ivAddPhoto;
        this.lytEmail = lytEmail;
        this.lytFirstname = lytFirstname;
        this.lytLastname = lytLastname;
        this.rivAvatar = rivAvatar;
        this.rlyProfile = rlyProfile;
        this.rytNumberContent = rytNumberContent;
        this.toolbar = toolbar;
        this.tvHeader = tvHeader;
        this.tvTitle = tvTitle;
    }

    /**
     * This reads mThemePalette, because the palette's accessors are named colorPalette while the
     * field is named for a theme palette.
     */
    public ThemeColorPalette getColorPalette() {
        return mThemePalette;
    }

    public abstract void setColorPalette(ThemeColorPalette colorPalette);

    /**
     * This returns the save-button listener as stored; it is null until one is set.
     */
    public View.OnClickListener getSaveProfileClickHandler() {
        return mOnSaveClick;
    }

    public abstract void setSaveProfileClickHandler(View.OnClickListener listener);

    /**
     * This is the listener for the add-photo action under a pick-image name, returned as stored
     * and null until set.
     */
    public View.OnClickListener getPickImageClickHandler() {
        return mOnAddPhotoClick;
    }

    public abstract void setPickImageClickHandler(View.OnClickListener listener);

    /**
     * This returns the view model field unchecked, so it is null before setViewModel has run.
     */
    public WorkspaceUserViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(WorkspaceUserViewModel viewModel);
}
