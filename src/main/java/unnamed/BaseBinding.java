package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The binding type of fragment_profile_edit, the persona edit screen (ProfileEditFragment): the
 * persona's first and last name, e-mail address and number, whether its contact details show, its
 * picture and the button that reloads the persona into the form. PersonaEditBinding binds it.
 */
public abstract class BaseBinding extends ViewDataBinding {

    public final EditText etEmail;
    public final EditText etFirstName;
    public final EditText etLastName;
    public final EditText etNumber;
    public final ImageView headerButton;
    public final ImageView ivProfileImage;
    public final RelativeLayout emailRow;
    public final RelativeLayout firstNameRow;
    public final RelativeLayout lastNameRow;
    public final RelativeLayout phoneRow;
    public final Switch switchPersonaDetails;
    public final TextView emailLabel;
    public final TextView firstNameLabel;
    public final TextView lastNameLabel;
    public final TextView phoneLabel;

    public ThemeColorPalette mPersona;
    public View.OnClickListener mSwitchHandler;
    public View.OnClickListener mClickHandler;
    public ProfileEditFragment mViewModel;

    protected BaseBinding(Object bindingComponent, View root, int localFieldCount,
                          EditText etEmail, EditText etFirstName, EditText etLastName, EditText etNumber,
                          ImageView headerButton, ImageView ivProfileImage,
                          RelativeLayout emailRow, RelativeLayout firstNameRow, RelativeLayout lastNameRow, RelativeLayout phoneRow,
                          Switch switchPersonaDetails,
                          TextView emailLabel, TextView firstNameLabel, TextView lastNameLabel, TextView phoneLabel) {
        super(bindingComponent, root, localFieldCount);
        this.etEmail = etEmail;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etNumber = etNumber;
        this.headerButton = headerButton;
        this.ivProfileImage = ivProfileImage;
        this.emailRow = emailRow;
        this.firstNameRow = firstNameRow;
        this.lastNameRow = lastNameRow;
        this.phoneRow = phoneRow;
        this.switchPersonaDetails = switchPersonaDetails;
        this.emailLabel = emailLabel;
        this.firstNameLabel = firstNameLabel;
        this.lastNameLabel = lastNameLabel;
        this.phoneLabel = phoneLabel;
    }

    /** The theme palette the form is coloured with. */
    public abstract void setColorPalette(ThemeColorPalette colorPalette);

    /** The reload button's listener. */
    public abstract void setOnRefreshClick(View.OnClickListener listener);

    /** The picture's listener (picking a new picture). */
    public abstract void setOnImageClick(View.OnClickListener listener);

    /** The fragment whose persona the form shows and edits. */
    public abstract void setFragment(ProfileEditFragment fragment);

    public abstract void setViewModel(ProfileViewViewModel viewModel);
}
