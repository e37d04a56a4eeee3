/*
 * Two-way binds a fragment's persona to the profile edit form. executeBindings copies first name,
 * last name, email, phone and the show-contact flag from getPersona() into the edit texts and the
 * switch. Five inverse listeners write user edits back through the matching persona setters. A
 * color palette styles text, hints, field tints and the background, and two click handlers go to
 * the header button and the profile image. Persona fields are not observed, so persona changes
 * reach the form only after setFragment or invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.l4b.app.repository.models.Persona;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PersonaEditBinding extends BaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 20, the profile picture, is found by view id. Slots 0 to 19 come from binding
        // tags, which the constructor clears.
        sViewsWithIds.put(com.latch.app.R.id.iv_profile_picture, 20);
    }

    // views
    public final RelativeLayout rootLayout;
    /**
     * These containers, the label and the root come straight from the bindings array rather than
     * the base constructor. Each one receives a palette color in executeBindings.
     */
    public final RelativeLayout emailInputContainer;
    public final RelativeLayout phoneInputContainer;
    public final TextView showContactLabel;
    public final RelativeLayout firstNameInputContainer;
    public final RelativeLayout lastNameInputContainer;
    // Inverse Binding Event Handlers
    public InverseBindingListener emailListener = new InverseBindingListener() {
        // Runs on each text change of etEmail once setTextWatcher has registered it. It reads
        // mViewModel at that moment, so a later setFragment redirects writes without
        // re-registering. When the fragment or its persona is null, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.persona.emailAddress
            String emailAddressValue = TextViewBindingAdapter.getTextString(etEmail);
            // viewModel
            ProfileEditFragment viewModel = PersonaEditBinding.this.mViewModel;
            // viewModel.persona
            Persona viewModelPersona = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.persona != null
            boolean viewModelPersonaJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {
                viewModelPersona = viewModel.getPersona();
                viewModelPersonaJavaLangObjectNull = (viewModelPersona) != (null);
            }
            // Example: before setFragment is called, typing in the field changes nothing in any
            // persona.
            if (viewModelPersonaJavaLangObjectNull) {
                viewModelPersona.setEmailAddress(emailAddressValue);
            }
        }
    };
    /**
     * Same pattern as the email listener, writing etFirstName into setFirstName.
     */
    public InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.persona.firstName
            String firstNameValue = TextViewBindingAdapter.getTextString(etFirstName);
            // viewModel
            ProfileEditFragment viewModel = PersonaEditBinding.this.mViewModel;
            // viewModel.persona
            Persona viewModelPersona = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.persona != null
            boolean viewModelPersonaJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {
                viewModelPersona = viewModel.getPersona();
                viewModelPersonaJavaLangObjectNull = (viewModelPersona) != (null);
            }
            if (viewModelPersonaJavaLangObjectNull) {
                viewModelPersona.setFirstName(firstNameValue);
            }
        }
    };
    /**
     * Same pattern, writing etLastName into setLastName.
     */
    public InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.persona.lastName
            String lastNameValue = TextViewBindingAdapter.getTextString(etLastName);
            // viewModel
            ProfileEditFragment viewModel = PersonaEditBinding.this.mViewModel;
            // viewModel.persona
            Persona viewModelPersona = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.persona != null
            boolean viewModelPersonaJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {
                viewModelPersona = viewModel.getPersona();
                viewModelPersonaJavaLangObjectNull = (viewModelPersona) != (null);
            }
            if (viewModelPersonaJavaLangObjectNull) {
                viewModelPersona.setLastName(lastNameValue);
            }
        }
    };
    /**
     * Same pattern, writing etNumber into setPhoneNumber.
     */
    public InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.persona.phoneNumber
            String phoneNumberValue = TextViewBindingAdapter.getTextString(etNumber);
            // viewModel
            ProfileEditFragment viewModel = PersonaEditBinding.this.mViewModel;
            // viewModel.persona
            Persona viewModelPersona = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.persona != null
            boolean viewModelPersonaJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {
                viewModelPersona = viewModel.getPersona();
                viewModelPersonaJavaLangObjectNull = (viewModelPersona) != (null);
            }
            if (viewModelPersonaJavaLangObjectNull) {
                viewModelPersona.setPhoneNumber(phoneNumberValue);
            }
        }
    };
    /**
     * Reads the switch's checked state instead of text. It is registered through
     * CompoundButtonBindingAdapter.setListeners, so it fires on toggles.
     */
    public InverseBindingListener showContactListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.persona.showContactDetails
            boolean showContactDetailsValue = switchPersonaDetails.isChecked();
            // viewModel
            ProfileEditFragment viewModel = PersonaEditBinding.this.mViewModel;
            // viewModel.persona
            Persona viewModelPersona = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.persona != null
            boolean viewModelPersonaJavaLangObjectNull = false;
            if (viewModelJavaLangObjectNull) {
                viewModelPersona = viewModel.getPersona();
                viewModelPersonaJavaLangObjectNull = (viewModelPersona) != (null);
            }
            if (viewModelPersonaJavaLangObjectNull) {
                viewModelPersona.setShowContactDetails(showContactDetailsValue);
            }
        }
    };
    /**
     * All bits are set until invalidateAll narrows them to 0x40. Dirty bits: 0x1 palette, 0x2
     * header click handler, 0x4 image click handler, 0x10 fragment, 0x40 full rebind.
     */
    public long mDirtyFlags = -1L;

    public PersonaEditBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty-one slots, indices 0 to 20, the largest being the profile picture.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public PersonaEditBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Zero observed fields. The order of the casts ties each slot to a base-constructor
        // parameter, so reordering them binds the wrong views.
        super(bindingComponent, root, 0
                , (EditText) bindings[13]
                , (EditText) bindings[5]
                , (EditText) bindings[9]
                , (EditText) bindings[17]
                , (ImageView) bindings[1]
                , (ImageView) bindings[20]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[15]
                , (Switch) bindings[19]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[14]

        );
        // views
        this.etEmail.setTag(null);
        this.etFirstName.setTag(null);
        this.etLastName.setTag(null);
        this.etNumber.setTag(null);
        this.headerButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailInputContainer = (RelativeLayout) bindings[12];
        this.emailInputContainer.setTag(null);
        this.phoneInputContainer = (RelativeLayout) bindings[16];
        this.phoneInputContainer.setTag(null);
        this.showContactLabel = (TextView) bindings[18];
        this.showContactLabel.setTag(null);
        this.firstNameInputContainer = (RelativeLayout) bindings[4];
        this.firstNameInputContainer.setTag(null);
        this.lastNameInputContainer = (RelativeLayout) bindings[8];
        this.lastNameInputContainer.setTag(null);
        this.emailRow.setTag(null);
        this.firstNameRow.setTag(null);
        this.lastNameRow.setTag(null);
        this.phoneRow.setTag(null);
        this.switchPersonaDetails.setTag(null);
        this.emailLabel.setTag(null);
        this.firstNameLabel.setTag(null);
        this.lastNameLabel.setTag(null);
        this.phoneLabel.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings (0x41, 0x50, 0x40, 0x42, 0x44), so a
            // full rebind refreshes every group and registers the listeners.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed this always returns false. Setters are the only way to trigger a
        // rebind besides invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset share one lock, so bits set during the pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // ThemeColorPalette
        ThemeColorPalette persona = mPersona;
        View.OnClickListener switchHandler = mSwitchHandler;
        View.OnClickListener clickHandler = mClickHandler;
        // ProfileEditFragment
        ProfileEditFragment viewModel = mViewModel;
        // viewModel.persona.showContactDetails, unboxed
        boolean viewModelPersonaShowContactDetailsValue = false;
        // viewModel.persona.phoneNumber
        String viewModelPersonaPhoneNumberValue = null;
        // viewModel.persona.firstName
        String viewModelPersonaFirstNameValue = null;
        // viewModel.persona.lastName
        String viewModelPersonaLastNameValue = null;
        // viewModel.persona.emailAddress
        String viewModelPersonaEmailAddressValue = null;
        // persona.getPrimaryTextColor()
        String personaTextColor = null;
        // persona.getHintGreyColor()
        String personaSecondaryTextColor = null;
        // persona.getBackgroundSecondaryColor()
        String personaFieldColor = null;
        // persona.getBackgroundPrimaryColor()
        String personaBackgroundColor = null;
        // viewModel.persona.showContactDetails
        Boolean viewModelPersonaShowContactDetails = null;
        // viewModel.persona
        Persona viewModelPersona = null;

        // Palette bit or full rebind. A null palette leaves all four colors null, and they are
        // still passed to the binders.
        if ((dirtyFlags & 0x41L) != 0) {
            if (persona != null) {
                personaTextColor = persona.getPrimaryTextColor();
                personaSecondaryTextColor = persona.getHintGreyColor();
                personaFieldColor = persona.getBackgroundSecondaryColor();
                personaBackgroundColor = persona.getBackgroundPrimaryColor();
            }
        }
        // Fragment bit or full rebind. A null fragment or persona leaves the texts null and the
        // switch value false.
        if ((dirtyFlags & 0x50L) != 0) {
            if (viewModel != null) {
                // read viewModel.persona
                viewModelPersona = viewModel.getPersona();
            }
            if (viewModelPersona != null) {
                viewModelPersonaFirstNameValue = viewModelPersona.getFirstName();
                viewModelPersonaEmailAddressValue = viewModelPersona.getEmailAddress();
                viewModelPersonaPhoneNumberValue = viewModelPersona.getPhoneNumber();
                viewModelPersonaLastNameValue = viewModelPersona.getLastName();
                viewModelPersonaShowContactDetails = viewModelPersona.getShowContactDetails();
            }
            // safeUnbox maps a null Boolean to false, so a persona without the flag shows the
            // switch off.
            viewModelPersonaShowContactDetailsValue = ViewDataBinding.safeUnbox(viewModelPersonaShowContactDetails);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // The library setText leaves the view alone when the text is already equal. This stops
            // the inverse listeners from bouncing the value back and forth.
            TextViewBindingAdapter.setText(this.etEmail, viewModelPersonaEmailAddressValue);
            TextViewBindingAdapter.setText(this.etFirstName, viewModelPersonaFirstNameValue);
            TextViewBindingAdapter.setText(this.etLastName, viewModelPersonaLastNameValue);
            TextViewBindingAdapter.setText(this.etNumber, viewModelPersonaPhoneNumberValue);
            // setChecked likewise changes the switch only when the state differs.
            CompoundButtonBindingAdapter.setChecked(this.switchPersonaDetails, viewModelPersonaShowContactDetailsValue);
        }
        // Mapping: primary text color for input text and labels, hint grey for hints, secondary
        // background as a tint on containers and rows, primary background on the root.
        if ((dirtyFlags & 0x41L) != 0) {
            ViewColorBinder.setEditTextColor(this.etEmail, personaTextColor);
            ViewColorBinder.setEditTextHintColor(this.etEmail, personaSecondaryTextColor);
            ViewColorBinder.setEditTextColor(this.etFirstName, personaTextColor);
            ViewColorBinder.setEditTextHintColor(this.etFirstName, personaSecondaryTextColor);
            ViewColorBinder.setEditTextColor(this.etLastName, personaTextColor);
            ViewColorBinder.setEditTextHintColor(this.etLastName, personaSecondaryTextColor);
            ViewColorBinder.setEditTextColor(this.etNumber, personaTextColor);
            ViewColorBinder.setEditTextHintColor(this.etNumber, personaSecondaryTextColor);
            ViewColorBinder.setRelativeLayoutBackgroundColor(this.rootLayout, personaBackgroundColor);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.emailInputContainer, personaFieldColor);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.phoneInputContainer, personaFieldColor);
            ViewColorBinder.setTextViewTextColor(this.showContactLabel, personaTextColor);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.firstNameInputContainer, personaFieldColor);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.lastNameInputContainer, personaFieldColor);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.emailRow, personaFieldColor);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.firstNameRow, personaFieldColor);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.lastNameRow, personaFieldColor);
            ViewColorBinder.setRelativeLayoutBackgroundTint(this.phoneRow, personaFieldColor);
            ViewColorBinder.setTextViewTextColor(this.emailLabel, personaTextColor);
            ViewColorBinder.setTextViewTextColor(this.firstNameLabel, personaTextColor);
            ViewColorBinder.setTextViewTextColor(this.lastNameLabel, personaTextColor);
            ViewColorBinder.setTextViewTextColor(this.phoneLabel, personaTextColor);
        }
        // Watchers are attached only on a full rebind. Doing it on every pass would stack
        // duplicate watchers, and they need no refresh because they look up mViewModel at change
        // time.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etEmail, null, null, null, emailListener);
            TextViewBindingAdapter.setTextWatcher(this.etFirstName, null, null, null, firstNameListener);
            TextViewBindingAdapter.setTextWatcher(this.etLastName, null, null, null, lastNameListener);
            TextViewBindingAdapter.setTextWatcher(this.etNumber, null, null, null, phoneListener);
            CompoundButtonBindingAdapter.setListeners(this.switchPersonaDetails, null, showContactListener);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The handler set through setOnRefreshClick goes to the header button. A null handler
            // clears the button's listener.
            this.headerButton.setOnClickListener(switchHandler);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The handler set through setOnImageClick goes to the profile image view.
            this.ivProfileImage.setOnClickListener(clickHandler);
        }
    }

    @Override
    public void setColorPalette(ThemeColorPalette persona) {
        // The palette is stored in mPersona, which executeBindings reads as the color source.
        this.mPersona = persona;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setOnRefreshClick(View.OnClickListener switchHandler) {
        // Stored as mSwitchHandler, then applied under bit 0x2 to the header button.
        this.mSwitchHandler = switchHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setOnImageClick(View.OnClickListener clickHandler) {
        // Stored as mClickHandler, then applied under bit 0x4 to the profile image.
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setFragment(ProfileEditFragment viewModel) {
        // The fragment is stored in mViewModel, which is both the source for the form values and
        // the target for the inverse listeners.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    /**
     * The body is empty: nothing is stored, no bit is marked and no rebind is requested.
     */
    @Override
    public void setViewModel(ProfileViewViewModel viewModel) {
    }

}
