/*
 * Binds a contact profile layout to three inputs: a view model whose four LiveData values drive
 * loading, visibility and contact text; a colour palette that tints and colours most views; and a
 * set of click listeners. The constructors collect the inflated views into an indexed array and
 * hand them to the base class, then mark everything dirty. Every setter and LiveData change
 * callback ORs its own bit into dirtyFlags and requests a rebind. executeBindings takes and clears
 * those bits under a lock, recomputes only the inputs whose bits are set, and updates only the
 * views that depend on them. Bit 0x100000, set by invalidateAll, is part of every mask, so a full
 * refresh reruns every block.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.l4b.app.repository.models.Persona;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

public class ContactProfileBinding extends ContactProfileBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots 56 through 67 of the array that mapBindings fills, so the constructor
     * can take those views by fixed index along with the other slots 0 through 55.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(com.latch.app.R.id.contact_list_horizontal, 56);
        viewIdToIndex.put(com.latch.app.R.id.scroll_view, 57);
        viewIdToIndex.put(com.latch.app.R.id.container, 58);
        viewIdToIndex.put(com.latch.app.R.id.ryt_edit_profile, 59);
        viewIdToIndex.put(com.latch.app.R.id.rly_user_number, 60);
        viewIdToIndex.put(com.latch.app.R.id.nsv_scroll_view, 61);
        viewIdToIndex.put(com.latch.app.R.id.recycler_view_workspaces, 62);
        viewIdToIndex.put(com.latch.app.R.id.iv_add_workspace, 63);
        viewIdToIndex.put(com.latch.app.R.id.animation_view_content, 64);
        viewIdToIndex.put(com.latch.app.R.id.ryt_contacts_text, 65);
        viewIdToIndex.put(com.latch.app.R.id.iv_overlay, 66);
        viewIdToIndex.put(com.latch.app.R.id.iv_expand, 67);
    }
    // reused wrapper for the block click listener
    public OnClickListenerImpl blockClickListenerImpl;
    /**
     * Holds pending changes, one bit per input, for example 0x4000 for the palette and 0x80000 for
     * the view model. It starts as -1, with all bits set, but the constructor's invalidateAll
     * replaces it with 0x100000 before any bind runs.
     */
    public long dirtyFlags = -1;
    /**
     * These are views that only this class holds. The constructor takes each from the bindings
     * array at the index in its name, for example boundView16 from bindings[16].
     */
    public final RelativeLayout boundView1;
    public final RelativeLayout boundView16;
    public final RelativeLayout boundView17;
    public final ImageView boundView28;
    public final ImageView boundView3;
    public final ImageView boundView32;
    public final ImageView boundView35;
    public final ImageView boundView38;
    public final ImageView boundView4;
    public final ImageView boundView41;
    public final ImageView boundView44;
    public final ImageView boundView49;
    public final ImageView boundView5;
    public final ImageView boundView52;
    public final ImageView boundView7;
    public final ImageView boundView8;

    public ContactProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Builds a 68-slot view array, indices 0 to 67, from the inflated root and passes it to
        // the array constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 68, includedLayouts, viewIdToIndex));
    }
    public ContactProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, matching localFieldId 0 to 3 in
        // onFieldChange and the updateLiveDataRegistration calls in executeBindings. The remaining
        // arguments are views cast from their array slots.
        super(bindingComponent, root, 4
                , (LottieAnimationView) bindings[64]
                , (LottieAnimationView) bindings[26]
                , (View) bindings[56]
                , (RelativeLayout) bindings[58]
                , (ImageView) bindings[63]
                , (ImageView) bindings[67]
                , (ImageView) bindings[21]
                , (ImageView) bindings[66]
                , (ImageView) bindings[10]
                , (ImageView) bindings[6]
                , (TextView) bindings[47]
                , (TextView) bindings[42]
                , (TextView) bindings[45]
                , (ImageView) bindings[12]
                , (HorizontalScrollView) bindings[61]
                , (RecyclerView) bindings[62]
                , (RelativeLayout) bindings[60]
                , (RelativeLayout) bindings[25]
                , (RelativeLayout) bindings[65]
                , (RelativeLayout) bindings[59]
                , (RelativeLayout) bindings[48]
                , (RelativeLayout) bindings[50]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[30]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[31]
                , (RelativeLayout) bindings[46]
                , (RelativeLayout) bindings[40]
                , (RelativeLayout) bindings[43]
                , (RelativeLayout) bindings[51]
                , (RelativeLayout) bindings[54]
                , (RelativeLayout) bindings[37]
                , (RelativeLayout) bindings[34]
                , (RelativeLayout) bindings[27]
                , (RelativeLayout) bindings[11]
                , (ScrollView) bindings[57]
                , (ImageView) bindings[2]
                , (SwipeRefreshLayout) bindings[0]
                , (TextView) bindings[24]
                , (TextView) bindings[18]
                , (TextView) bindings[14]
                , (TextView) bindings[22]
                , (ImageView) bindings[55]
                , (TextView) bindings[33]
                , (TextView) bindings[53]
                , (TextView) bindings[39]
                , (TextView) bindings[36]
                , (TextView) bindings[19]
                , (TextView) bindings[29]
                , (TextView) bindings[20]
                , (TextView) bindings[13]
                , (TextView) bindings[23]
        );
        // Resets the tag of each view once it has been taken out of the array, so no view keeps
        // the tag it was located by.
        this.animationViewLoading.setTag(null);
        this.imageView21.setTag(null);
        this.imageView10.setTag(null);
        this.imageView6.setTag(null);
        this.textView47.setTag(null);
        this.textView42.setTag(null);
        this.textView45.setTag(null);
        this.personaImage.setTag(null);
        // The final view fields can only be assigned here, after super, because the base class
        // does not declare them.
        this.boundView1 = (RelativeLayout) bindings[1];
        this.boundView1.setTag(null);
        this.boundView16 = (RelativeLayout) bindings[16];
        this.boundView16.setTag(null);
        this.boundView17 = (RelativeLayout) bindings[17];
        this.boundView17.setTag(null);
        this.boundView28 = (ImageView) bindings[28];
        this.boundView28.setTag(null);
        this.boundView3 = (ImageView) bindings[3];
        this.boundView3.setTag(null);
        this.boundView32 = (ImageView) bindings[32];
        this.boundView32.setTag(null);
        this.boundView35 = (ImageView) bindings[35];
        this.boundView35.setTag(null);
        this.boundView38 = (ImageView) bindings[38];
        this.boundView38.setTag(null);
        this.boundView4 = (ImageView) bindings[4];
        this.boundView4.setTag(null);
        this.boundView41 = (ImageView) bindings[41];
        this.boundView41.setTag(null);
        this.boundView44 = (ImageView) bindings[44];
        this.boundView44.setTag(null);
        this.boundView49 = (ImageView) bindings[49];
        this.boundView49.setTag(null);
        this.boundView5 = (ImageView) bindings[5];
        this.boundView5.setTag(null);
        this.boundView52 = (ImageView) bindings[52];
        this.boundView52.setTag(null);
        this.boundView7 = (ImageView) bindings[7];
        this.boundView7.setTag(null);
        this.boundView8 = (ImageView) bindings[8];
        this.boundView8.setTag(null);
        this.emailLayout.setTag(null);
        this.layout48.setTag(null);
        this.layout50.setTag(null);
        this.layout9.setTag(null);
        this.layout30.setTag(null);
        this.layout15.setTag(null);
        this.settingsLayout.setTag(null);
        this.editLayout.setTag(null);
        this.callLayout.setTag(null);
        this.moreLayout.setTag(null);
        this.cancelLayout.setTag(null);
        this.workspaceLayout.setTag(null);
        this.shareLayout.setTag(null);
        this.removeLayout.setTag(null);
        this.messageLayout.setTag(null);
        this.layout11.setTag(null);
        this.imageView2.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        this.textView24.setTag(null);
        this.textView18.setTag(null);
        this.blockText.setTag(null);
        this.deleteText.setTag(null);
        this.imageView55.setTag(null);
        this.textView33.setTag(null);
        this.textView53.setTag(null);
        this.textView39.setTag(null);
        this.textView36.setTag(null);
        this.emailText.setTag(null);
        this.textView29.setTag(null);
        this.displayNameText.setTag(null);
        this.phoneNumberText.setTag(null);
        this.textView23.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks every binding dirty and schedules the first executeBindings, so each view gets its
        // initial value.
        invalidateAll();}
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100000L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsLoading((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIsEnabled((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePersona((MutableLiveData<com.l4b.app.repository.models.Persona>) object, fieldId);
            case 3 :
                return onChangeShowContactDetails((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change a LiveData reports, sets bit 0x1. Returning true lets
     * the base schedule a rebind; any other fieldId is ignored.
     */
    public final boolean onChangeIsLoading(MutableLiveData<java.lang.Boolean> IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2, which drives the visibility of layout15 and removeLayout.
     */
    public final boolean onChangeIsEnabled(MutableLiveData<java.lang.Boolean> IsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern with bit 0x4, which refreshes the persona image, the three contact texts and
     * the visibility of textView18.
     */
    public final boolean onChangePersona(MutableLiveData<com.l4b.app.repository.models.Persona> Persona, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    /**
     * Same pattern with bit 0x8, which toggles boundView16 and boundView17.
     */
    public final boolean onChangeShowContactDetails(MutableLiveData<java.lang.Boolean> ShowContactDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies the bits and clears the field while holding the lock. A change that arrives while
        // the views are being updated then sets a fresh bit and causes another pass instead of
        // being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copies each input into a local, so this pass reads every field once and uses the same
        // value in both its compute and apply steps.
        android.view.View.OnClickListener onEmailClick = this.onEmailClick;
        android.view.View.OnClickListener onEditClick = this.onEditClick;
        android.view.View.OnClickListener onBlockClick = this.onBlockClick;
        android.view.View.OnClickListener onDeleteClick = this.onDeleteClick;
        android.view.View.OnClickListener onCallClick = this.onCallClick;
        android.view.View.OnClickListener onCancelClick = this.onCancelClick;
        android.view.View.OnClickListener onSettingsClick = this.onSettingsClick;
        android.view.View.OnClickListener onShareClick = this.onShareClick;
        ThemeColorPalette user = this.user;
        android.view.View.OnClickListener onMessageClick = this.onMessageClick;
        android.view.View.OnClickListener onRemoveClick = this.onRemoveClick;
        android.view.View.OnClickListener onWorkspaceClick = this.onWorkspaceClick;
        android.view.View.OnClickListener onMoreClick = this.onMoreClick;
        ProfileViewViewModel contactsViewModel = this.contactsViewModel;
        OnClickListenerImpl onBlockClickListener = null;
        // These defaults never reach a view: each value is applied only under the same mask that
        // computes it.
        int profileViewVisibility = 0;
        int cohortContactVisibility = 0;
        int personaEmailAddressVisibility = 0;
        int detailsHiddenVisibility = 0;
        int detailsShownVisibility = 0;
        com.l4b.app.repository.models.Persona persona1 = null;
        java.lang.String directContact = null;
        java.lang.String displayName = null;
        java.lang.String emailAddress = null;
        java.lang.String textColor = null;
        java.lang.String errorColor = null;
        java.lang.String primaryColor = null;
        java.lang.String secondaryColor = null;
        java.lang.String strokeSubtleColor = null;
        java.lang.String accentColor = null;
        java.lang.String surfaceColor = null;
        java.lang.String bodyText = null;
        java.lang.String iconColor = null;

        // Runs for bit 0x80 (setOnBlockClick) or a full refresh. The block listener goes through
        // one reused OnClickListenerImpl, while every other listener is set directly. A null
        // onBlockClick leaves onBlockClickListener null.
        if ((dirtyFlags & 0x100080L) != 0) {

                if (onBlockClick != null) {
                    OnClickListenerImpl listenerImpl = blockClickListenerImpl;
                    if (listenerImpl == null) {
                        listenerImpl = new OnClickListenerImpl();
                        blockClickListenerImpl = listenerImpl;
                    }
                    // setValue returns the wrapper, or null when the listener is null.
                    onBlockClickListener = listenerImpl.setValue(onBlockClick);
                }
        }
        // Runs for bit 0x4000 (setUser) or a full refresh. With a null user every colour stays
        // null, and null is what each ViewColorBinder call below receives.
        if ((dirtyFlags & 0x104000L) != 0) {



                // The local names don't all match their getters. textColor and bodyText both come
                // from getPrimaryTextColor(), strokeSubtleColor from getBackgroundDividerColor(),
                // surfaceColor from getBackgroundSecondaryColor(), and iconColor from
                // getHintGreyColor().
                if (user != null) {
                    // read user.textColor
                    textColor = user.getPrimaryTextColor();
                    // read user.errorColor
                    errorColor = user.getErrorColor();
                    // read user.primaryColor
                    primaryColor = user.getPrimaryColor();
                    // read user.secondaryColor
                    secondaryColor = user.getSecondaryColor();
                    // read user.strokeSubtleColor
                    strokeSubtleColor = user.getBackgroundDividerColor();
                    // read user.accentColor
                    accentColor = user.getAccentPrimaryColor();
                    // read user.surfaceColor
                    surfaceColor = user.getBackgroundSecondaryColor();
                    // read user.bodyText
                    bodyText = user.getPrimaryTextColor();
                    // read user.iconColor
                    iconColor = user.getHintGreyColor();
                }
        }

        // Bit 0x80000 (setContactsViewModel) is in all four sub-masks, so a new view model
        // re-reads and re-registers all four LiveData. A single LiveData change (bits 0x1 to 0x8)
        // reruns only its own block.
        if ((dirtyFlags & 0x18000fL) != 0) {

            // Example: isLoading posts a value, onChangeIsLoading sets 0x1, and only this block
            // and the animation visibility block at the apply step run.
            if ((dirtyFlags & 0x180001L) != 0) {
                    LiveData<java.lang.Boolean> isLoading = null;
                    if (contactsViewModel != null) {
                        // read contactsViewModel.isLoading
                        isLoading = contactsViewModel.isLoading();
                    }
                    // Observes this LiveData in slot 0, so its changes reach onChangeIsLoading.
                    // Passing null when there is no view model drops the earlier observer of that
                    // slot.
                    updateLiveDataRegistration(0, isLoading);

                // safeUnbox turns a missing view model, missing LiveData or null value into false.
                // The loading animation is therefore GONE unless the value is true, in which case
                // it is VISIBLE.
                boolean loading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
                if ((dirtyFlags & 0x180001L) != 0) {
                    dirtyFlags |= loading ? 0x4000000L : 0x2000000L;
                }
                profileViewVisibility = loading ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x180002L) != 0) {
                    LiveData<java.lang.Boolean> isEnabled = null;
                    if (contactsViewModel != null) {
                        // read contactsViewModel.isEnabled
                        isEnabled = contactsViewModel.isEnabled();
                    }
                    // Slot 1 registration, so later changes reach onChangeIsEnabled.
                    updateLiveDataRegistration(1, isEnabled);

                // true makes layout15 and removeLayout VISIBLE; false or null makes them GONE.
                boolean enabled = androidx.databinding.ViewDataBinding.safeUnbox(isEnabled != null ? isEnabled.getValue() : null);
                if ((dirtyFlags & 0x180002L) != 0) {
                    dirtyFlags |= enabled ? 0x10000000L : 0x8000000L;
                }
                cohortContactVisibility = enabled ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                    LiveData<com.l4b.app.repository.models.Persona> persona = null;
                    if (contactsViewModel != null) {
                        // read contactsViewModel.persona
                        persona = contactsViewModel.getPersona();
                    }
                    // Slot 2 registration, so later changes reach onChangePersona.
                    updateLiveDataRegistration(2, persona);

                // persona1 stays null when there is no view model, LiveData or value. Name, phone
                // and email then stay null, and the three texts are set to null.
                if (persona != null) {
                    // read persona.value
                    persona1 = persona.getValue();
                }

                java.lang.Boolean showContactAdd = null;
                if (persona1 != null) {
                    // read persona.displayName
                    displayName = persona1.getDisplayName();
                    // read persona.phoneNumber
                    directContact = persona1.getPhoneNumber();
                    // read persona.emailAddress
                    emailAddress = persona1.getEmailAddress();
                    // read persona.showContactDetails
                    showContactAdd = persona1.getShowContactDetails();
                }
                // This flag is read from the Persona object itself, not from the view model's
                // showContactDetails LiveData. A null flag becomes false and hides textView18.
                boolean showPersonaDetails = androidx.databinding.ViewDataBinding.safeUnbox(showContactAdd);
                if ((dirtyFlags & 0x180004L) != 0) {
                    dirtyFlags |= showPersonaDetails ? 0x400000L : 0x200000L;
                }
                personaEmailAddressVisibility = showPersonaDetails ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x180008L) != 0) {
                    LiveData<java.lang.Boolean> showContactDetails = null;
                    if (contactsViewModel != null) {
                        // read contactsViewModel.showContactDetails
                        showContactDetails = contactsViewModel.getShowContactDetails();
                    }
                    // Slot 3 registration, so later changes reach onChangeShowContactDetails.
                    updateLiveDataRegistration(3, showContactDetails);

                boolean showDetails = androidx.databinding.ViewDataBinding.safeUnbox(showContactDetails != null ? showContactDetails.getValue() : null);
                if ((dirtyFlags & 0x180008L) != 0) {
                    if (showDetails) {
                        dirtyFlags |= 0x1000000L | 0x40000000L;
                    } else {
                        dirtyFlags |= 0x800000L | 0x20000000L;
                    }
                }
                // The two visibilities are always opposite. true gives boundView16 GONE and
                // boundView17 VISIBLE; false or null gives the reverse.
                detailsHiddenVisibility = showDetails ? android.view.View.GONE : android.view.View.VISIBLE;
                detailsShownVisibility = showDetails ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        // Each apply block below tests the same mask as the block that computed its values, so a
        // view only receives values produced in this pass.
        if ((dirtyFlags & 0x180001L) != 0) {

            this.animationViewLoading.setVisibility(profileViewVisibility);
        }
        if ((dirtyFlags & 0x104000L) != 0) {

            // Image views mostly take iconColor as a tint. boundView16 takes the divider colour as
            // its foreground, while emailLayout, layout50, layout9 and layout30 take errorColor as
            // background.
            ViewColorBinder.bindTintColor(this.imageView21, iconColor);
            ViewColorBinder.bindTintColor(this.imageView10, iconColor);
            ViewColorBinder.bindTintColor(this.imageView6, iconColor);
            ViewColorBinder.bindForegroundColor(this.textView47, textColor);
            ViewColorBinder.bindForegroundColor(this.textView42, textColor);
            ViewColorBinder.bindForegroundColor(this.textView45, textColor);
            ViewColorBinder.bindBackgroundColor(this.boundView1, surfaceColor);
            ViewColorBinder.bindForegroundColor(this.boundView16, strokeSubtleColor);
            ViewColorBinder.bindTintColor(this.boundView28, iconColor);
            ViewColorBinder.bindTintColor(this.boundView3, iconColor);
            ViewColorBinder.bindTintColor(this.boundView32, iconColor);
            ViewColorBinder.bindTintColor(this.boundView35, iconColor);
            ViewColorBinder.bindTintColor(this.boundView38, iconColor);
            ViewColorBinder.bindTintColor(this.boundView4, iconColor);
            ViewColorBinder.bindTintColor(this.boundView41, iconColor);
            ViewColorBinder.bindTintColor(this.boundView44, iconColor);
            ViewColorBinder.bindTintColor(this.boundView49, iconColor);
            ViewColorBinder.bindTintColor(this.boundView5, iconColor);
            ViewColorBinder.bindTintColor(this.boundView52, iconColor);
            ViewColorBinder.bindTintColor(this.boundView7, iconColor);
            ViewColorBinder.bindTintColor(this.boundView8, iconColor);
            ViewColorBinder.bindBackgroundColor(this.emailLayout, errorColor);
            ViewColorBinder.bindBackgroundColor(this.layout48, surfaceColor);
            ViewColorBinder.bindBackgroundColor(this.layout50, errorColor);
            ViewColorBinder.bindBackgroundColor(this.layout9, errorColor);
            ViewColorBinder.bindBackgroundColor(this.layout30, errorColor);
            ViewColorBinder.bindForegroundColor(this.layout11, surfaceColor);
            ViewColorBinder.bindTintColor(this.imageView2, surfaceColor);
            ViewColorBinder.bindForegroundColor(this.textView24, primaryColor);
            ViewColorBinder.bindForegroundColor(this.textView18, bodyText);
            ViewColorBinder.bindForegroundColor(this.blockText, accentColor);
            ViewColorBinder.bindTintColor(this.imageView55, textColor);
            ViewColorBinder.bindForegroundColor(this.textView33, textColor);
            ViewColorBinder.bindForegroundColor(this.textView53, textColor);
            ViewColorBinder.bindForegroundColor(this.textView39, textColor);
            ViewColorBinder.bindForegroundColor(this.textView36, textColor);
            ViewColorBinder.bindForegroundColor(this.emailText, primaryColor);
            ViewColorBinder.bindForegroundColor(this.textView29, textColor);
            ViewColorBinder.bindForegroundColor(this.displayNameText, secondaryColor);
            ViewColorBinder.bindForegroundColor(this.phoneNumberText, primaryColor);
            ViewColorBinder.bindForegroundColor(this.textView23, textColor);
        }
        if ((dirtyFlags & 0x180004L) != 0) {

            // persona1 is passed even when null, so the image binder must handle a missing
            // persona.
            AttachmentImageBinder.bindPersonaImage(this.personaImage, persona1);
            this.textView18.setVisibility(personaEmailAddressVisibility);
            // With no persona these texts are set to null.
            TextViewBindingAdapter.setText(this.emailText, emailAddress);
            TextViewBindingAdapter.setText(this.displayNameText, displayName);
            TextViewBindingAdapter.setText(this.phoneNumberText, directContact);
        }
        if ((dirtyFlags & 0x180008L) != 0) {

            this.boundView16.setVisibility(detailsHiddenVisibility);
            this.boundView17.setVisibility(detailsShownVisibility);
        }
        if ((dirtyFlags & 0x100020L) != 0) {

            // Bit 0x20 from setOnEmailClick. The listener is set exactly as given, null included.
            this.emailLayout.setOnClickListener(onEmailClick);
        }
        if ((dirtyFlags & 0x180002L) != 0) {

            // removeLayout's visibility depends on isEnabled here, while its listener comes
            // separately from bit 0x10000 below; each updates without touching the other.
            this.layout15.setVisibility(cohortContactVisibility);
            this.removeLayout.setVisibility(cohortContactVisibility);
        }
        if ((dirtyFlags & 0x101000L) != 0) {

            this.settingsLayout.setOnClickListener(onSettingsClick);
        }
        if ((dirtyFlags & 0x100040L) != 0) {

            this.editLayout.setOnClickListener(onEditClick);
        }
        if ((dirtyFlags & 0x100400L) != 0) {

            this.callLayout.setOnClickListener(onCallClick);
        }
        if ((dirtyFlags & 0x140000L) != 0) {

            this.moreLayout.setOnClickListener(onMoreClick);
        }
        if ((dirtyFlags & 0x100800L) != 0) {

            this.cancelLayout.setOnClickListener(onCancelClick);
        }
        if ((dirtyFlags & 0x120000L) != 0) {

            this.workspaceLayout.setOnClickListener(onWorkspaceClick);
        }
        if ((dirtyFlags & 0x102000L) != 0) {

            this.shareLayout.setOnClickListener(onShareClick);
        }
        if ((dirtyFlags & 0x110000L) != 0) {

            this.removeLayout.setOnClickListener(onRemoveClick);
        }
        if ((dirtyFlags & 0x108000L) != 0) {

            this.messageLayout.setOnClickListener(onMessageClick);
        }
        if ((dirtyFlags & 0x100080L) != 0) {

            // blockText receives the shared wrapper, or null when no block listener is set, never
            // the raw listener.
            this.blockText.setOnClickListener(onBlockClickListener);
        }
        if ((dirtyFlags & 0x100200L) != 0) {

            this.deleteText.setOnClickListener(onDeleteClick);
        }
    }

    @Override
    public void setUser(ThemeColorPalette User) {
        this.user = User;
        synchronized (this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setOnSettingsClick(View.OnClickListener OnSettingsClick) {
        this.onSettingsClick = OnSettingsClick;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setOnMessageClick(View.OnClickListener OnMessageClick) {
        this.onMessageClick = OnMessageClick;
        synchronized (this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setOnShareClick(View.OnClickListener OnShareClick) {
        this.onShareClick = OnShareClick;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setOnCancelClick(View.OnClickListener OnCancelClick) {
        this.onCancelClick = OnCancelClick;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setOnWorkspaceClick(View.OnClickListener OnWorkspaceClick) {
        this.onWorkspaceClick = OnWorkspaceClick;
        synchronized (this) {
            dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setOnEmailClick(View.OnClickListener OnEmailClick) {
        this.onEmailClick = OnEmailClick;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setContactsViewModel(ProfileViewViewModel ContactsViewModel) {
        this.contactsViewModel = ContactsViewModel;
        synchronized (this) {
            dirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setOnRemoveClick(View.OnClickListener OnRemoveClick) {
        this.onRemoveClick = OnRemoveClick;
        synchronized (this) {
            dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setOnDeleteClick(View.OnClickListener OnDeleteClick) {
        this.onDeleteClick = OnDeleteClick;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setOnCallClick(View.OnClickListener OnCallClick) {
        this.onCallClick = OnCallClick;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setOnMoreClick(View.OnClickListener OnMoreClick) {
        this.onMoreClick = OnMoreClick;
        synchronized (this) {
            dirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setOnEditClick(View.OnClickListener OnEditClick) {
        this.onEditClick = OnEditClick;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setOnBlockClick(View.OnClickListener OnBlockClick) {
        this.onBlockClick = OnBlockClick;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    /**
     * Forwards clicks to value. One instance is kept in blockClickListenerImpl and retargeted
     * through setValue on each rebind rather than replaced.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public View.OnClickListener value;

        /**
         * Returns null for a null listener, so the caller installs no listener instead of a
         * wrapper with nothing to forward to.
         */
        public OnClickListenerImpl setValue(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Delegates to whichever listener setValue stored last.
            value.onClick(view);
        }
    }
}
