/*
 * Binds a post-creation screen's views to a ContentCreateViewModel, a ThemeColorPalette, a
 * link-enabled flag and seven click listeners, and pushes edits to the title, address and
 * reactions switch back into the view model. Setters and LiveData change callbacks only set bits
 * in the shared dirtyFlags word and request a rebind. executeBindings later takes and clears those
 * bits under the lock, then recomputes and applies only the parts whose bits were set. Click
 * listeners reach the views through small reusable forwarding delegates. The two included
 * rich-text bindings receive the lifecycle owner, invalidation and execution from this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.l4b.app.repository.models.Channel;
import com.l4b.app.repository.models.Location;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Concrete binding whose view references come from a 50-slot array built by mapBindings. It tracks
 * eleven observed objects, local field ids 0 to 10, through onFieldChange, and converts pending
 * dirty bits into view updates in executeBindings.
 */
public class CreatePostBinding extends FragmentCreateContentBinding {

    /**
     * Describes the included layouts for mapBindings. The 50 is the size of the bindings array, so
     * every index used below, up to 49, must stay under it.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(50);
    /**
     * Maps the resource ids of views that carry no binding expression to their slots in the
     * bindings array, 37 to 49. These are filled in by the static block.
     */
    public static final SparseIntArray sViewIds;
    /**
     * Lazily created forwarding listeners, one per click slot. Each is reused across rebinds so a
     * view keeps the same listener object while only the wrapped target changes.
     */
    public SecondaryClickDelegate secondaryClickDelegate;
    public TertiaryClickDelegate tertiaryClickDelegate;
    public QuaternaryClickDelegate quaternaryClickDelegate;
    public QuinaryClickDelegate quinaryClickDelegate;
    public SenaryClickDelegate senaryClickDelegate;
    public SeptenaryClickDelegate septenaryClickDelegate;
    public PrimaryClickDelegate primaryClickDelegate;

    // Writes the edited title back into the view model
    public InverseBindingListener titleUpdater = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Two-way title flow: the text goes into title via setValue, which fires onChangeTitle
            // (bit 0x8). The next executeBindings then calls setText with the same string, and
            // TextViewBindingAdapter skips that write because the text is unchanged, so no edit
            // loop forms. A null view model or null title LiveData drops the edit.
            String titleText = TextViewBindingAdapter.getTextString(CreatePostBinding.this.etTaskTitleCreatePost);
            ContentCreateViewModel viewModel = CreatePostBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> title = viewModel.getTitle();
                if (title != null) {
                    title.setValue(titleText);
                }
            }
        }
    };

    // Writes the switch state back into the view model
    public InverseBindingListener checkedUpdater = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The checked state is stored unchanged into reactionsDisabled, so checked means true.
            // That LiveData is registered as local field 4, so the write sets bit 0x10. The
            // following setChecked sees the same state and does not toggle the switch again.
            boolean enable = CreatePostBinding.this.reactionsCheckBox.isChecked();
            ContentCreateViewModel viewModel = CreatePostBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<Boolean> reactionsDisabled = viewModel.getReactionsDisabled();
                if (reactionsDisabled != null) {
                    reactionsDisabled.setValue(enable);
                }
            }
        }
    };

    // Writes the edited address into the current location
    public InverseBindingListener addressUpdater = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The address is written into the current Location object in place, without setValue
            // on the LiveData. This edit therefore does not trigger onChangeLocation or a rebind.
            // Nothing is stored when the LiveData or its value is null.
            String addressData = TextViewBindingAdapter.getTextString(CreatePostBinding.this.addressEditText);
            ComposeViewModel viewModel = CreatePostBinding.this.viewModel;
            if (viewModel != null) {
                LiveData<Location> address = viewModel.getLocationLiveData();
                if (address != null) {
                    Location obj = address.getValue();
                    if (obj != null) {
                        obj.setAddress(addressData);
                    }
                }
            }
        }
    };

    /**
     * Bit layout: 0x1 to 0x400 are the observed fields 0 to 10 (one bit each, by local id). 0x800
     * to 0x80000 are the listener and link setters, 0x100000 is the palette, 0x200000 the view
     * model, and 0x400000 the full-invalidate bit. The starting value -1 is replaced by
     * invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;
    /**
     * Views at slots 0, 29, 6, 7 and 8 that this class holds itself and binds colour or visibility
     * onto.
     */
    public final RelativeLayout headerLayout;
    public final RelativeLayout footerLayout;
    public final RelativeLayout documentsLayout;
    public final View divider;
    public final LinearLayout editorContainer;

    static {
        // Slot 8 (the editor container) holds the rich_text_editor include, whose binding lands in
        // slot 35. Slot 34 (the toolbar layout) holds rich_text_toolbar, whose binding lands in
        // slot 36. The constructor casts those two slots to the included binding types.
        sIncludes.setIncludes(8, new String[]{"rich_text_editor"}, new int[]{35}, new int[]{com.latch.app.R.layout.rich_text_editor});
        sIncludes.setIncludes(34, new String[]{"rich_text_toolbar"}, new int[]{36}, new int[]{com.latch.app.R.layout.rich_text_toolbar});
        sViewIds = new SparseIntArray();
        sViewIds.put(com.latch.app.R.id.bottom_bar, 37);
        sViewIds.put(com.latch.app.R.id.animation_view_content, 38);
        sViewIds.put(com.latch.app.R.id.ryt_postinng_as, 39);
        sViewIds.put(com.latch.app.R.id.iv_user_icon, 40);
        sViewIds.put(com.latch.app.R.id.ryt_country_code_title, 41);
        sViewIds.put(com.latch.app.R.id.iv_channel_icon, 42);
        sViewIds.put(com.latch.app.R.id.ryt_title_create_post, 43);
        sViewIds.put(com.latch.app.R.id.ryt_comments_reactions, 44);
        sViewIds.put(com.latch.app.R.id.iv_left_location, 45);
        sViewIds.put(com.latch.app.R.id.media_recycler_view, 46);
        sViewIds.put(com.latch.app.R.id.attachments_recycler_view, 47);
        sViewIds.put(com.latch.app.R.id.recycler_view_documents, 48);
        sViewIds.put(com.latch.app.R.id.recycler_view_links, 49);
    }

    public CreatePostBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a 50-entry array using the layout
        // tags, sIncludes and sViewIds. The second constructor then casts each slot by its index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 50, sIncludes, sViewIds));
    }

    public CreatePostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the local field count, matching ids 0 to 10 used by updateLiveDataRegistration
        // and onFieldChange. Adding an observed LiveData needs this count raised and a new case
        // added in onFieldChange.
        super(bindingComponent, root, 11
                , (LottieAnimationView) bindings[38]
                , (RecyclerView) bindings[47]
                , (FrameLayout) bindings[37]
                , (EditText) bindings[22]
                , (ImageView) bindings[1]
                , (RoundedImageView) bindings[42]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (ImageView) bindings[45]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[30]
                , (ImageView) bindings[12]
                , (ImageView) bindings[17]
                , (RoundedImageView) bindings[40]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[16]
                , (LinearLayout) bindings[34]
                , (RelativeLayout) bindings[21]
                , (RecyclerView) bindings[46]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[20]
                , (RecyclerView) bindings[48]
                , (RecyclerView) bindings[49]
                , (RichTextEditorBinding) bindings[35]
                , (RichTextToolbarBinding) bindings[36]
                , (RelativeLayout) bindings[44]
                , (RelativeLayout) bindings[41]
                , (RelativeLayout) bindings[28]
                , (RelativeLayout) bindings[32]
                , (RelativeLayout) bindings[39]
                , (RelativeLayout) bindings[43]
                , (Switch) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[31]
                , (TextView) bindings[33]
                , (TextView) bindings[23]
                , (TextView) bindings[13]
                , (TextView) bindings[9]
                , (TextView) bindings[18]
                , (TextView) bindings[14]
                , (TextView) bindings[25]
                , (TextView) bindings[24]
                , (TextView) bindings[19]
        );
        // Clears the tags that mapBindings read to find each bound view, so the tag slot is free
        // again after binding is set up.
        this.etTaskTitleCreatePost.setTag(null);
        this.ivGallery.setTag(null);
        this.ivDocument.setTag(null);
        this.ivCamera.setTag(null);
        this.ivLink.setTag(null);
        this.ivLocation.setTag(null);
        this.quaternaryView.setTag(null);
        this.filterImageThree.setTag(null);
        this.statusImage.setTag(null);
        this.channelSection.setTag(null);
        this.locationSection.setTag(null);
        this.lytRichTextToolbar.setTag(null);
        this.mediaSection.setTag(null);
        // These five views are not passed to the superclass, so they are read from their slots
        // here and have their tags cleared as well.
        this.headerLayout = (RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.footerLayout = (RelativeLayout) bindings[29];
        this.footerLayout.setTag(null);
        this.documentsLayout = (RelativeLayout) bindings[6];
        this.documentsLayout.setTag(null);
        this.divider = (View) bindings[7];
        this.divider.setTag(null);
        this.editorContainer = (LinearLayout) bindings[8];
        this.editorContainer.setTag(null);
        this.tertiaryTextView.setTag(null);
        this.primaryTextView.setTag(null);
        this.optionsLabel.setTag(null);
        this.septenaryTextView.setTag(null);
        this.linkView.setTag(null);
        this.reactionsCheckBox.setTag(null);
        this.visibilityLabel.setTag(null);
        this.addressEditText.setTag(null);
        this.countryCodeLabel.setTag(null);
        this.tvMessageLabel.setTag(null);
        this.tvPostingAs.setTag(null);
        this.leftLabel.setTag(null);
        this.tvPostingIn.setTag(null);
        this.rightLabel.setTag(null);
        this.bottomLabel.setTag(null);
        this.titleLabel.setTag(null);
        this.reactionsLabel.setTag(null);
        // Stores this binding on the root view so the root can be mapped back to this binding
        // object.
        setRootTag(root);
        // Overwrites the initial -1 with only the full-invalidate bit, which every mask in
        // executeBindings includes. The first pass therefore binds everything, including the
        // one-time text watchers.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits atomically. A setter or LiveData change that arrives
        // while binding runs sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Inputs are copied to locals once, so every branch in this pass sees the same listener,
        // palette and view model even if a setter runs concurrently.
        View.OnClickListener primary_vm = this.primaryClickListener;
        View.OnClickListener seconday_vm = this.secondaryClickListener;
        View.OnClickListener tertiary_vm = this.tertiaryClickListener;
        Boolean linkEnabledBinding = this.linkEnabled;
        View.OnClickListener senary_vm = this.senaryClickListener;
        View.OnClickListener septenary_vm = this.septenaryClickListener;
        View.OnClickListener quinary_vm = this.quinaryClickListener;
        View.OnClickListener quaternary_vm = this.quaternaryClickListener;
        ThemeColorPalette data = this.postData;
        ContentCreateViewModel viewModelObj = this.viewModel;

        PrimaryClickDelegate viewModelPrimary = null;
        // Mask 0x400800 is the invalidate bit plus the channel-click bit. With a null listener the
        // delegate stays null, so setOnClickListener(null) later clears the click handler. The
        // same pattern repeats for each listener slot below.
        if ((dirtyFlags & 0x400800L) != 0L && primary_vm != null) {
            viewModelPrimary = (((primaryClickDelegate == null) ? (primaryClickDelegate = new PrimaryClickDelegate()) : primaryClickDelegate)).attach(primary_vm);
        }
        SecondaryClickDelegate viewModelSecondary = null;
        if ((dirtyFlags & 0x401000L) != 0L && seconday_vm != null) {
            viewModelSecondary = (((secondaryClickDelegate == null) ? (secondaryClickDelegate = new SecondaryClickDelegate()) : secondaryClickDelegate)).attach(seconday_vm);
        }
        TertiaryClickDelegate viewModelTertiary = null;
        if ((dirtyFlags & 0x402000L) != 0L && tertiary_vm != null) {
            viewModelTertiary = (((tertiaryClickDelegate == null) ? (tertiaryClickDelegate = new TertiaryClickDelegate()) : tertiaryClickDelegate)).attach(tertiary_vm);
        }

        // Link visibility is recomputed only on a full invalidate or after setDiscardEnabled
        // (0x4000).
        long linkEnabledFlags = dirtyFlags & 0x404000L;
        int linkEnabledVisibility;
        if (linkEnabledFlags != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset link flag hides the view.
            boolean linkEnabledValue = ViewDataBinding.safeUnbox(linkEnabledBinding);
            if (linkEnabledFlags != 0L) {
                // Sets one of two extra bits in the local copy only: bit 34 (17179869184) for
                // true, bit 33 (8589934592) for false.
                dirtyFlags |= linkEnabledValue ? 17179869184L : 8589934592L;
            }
            // Uses the Android visibility values 0 (VISIBLE) and 8 (GONE). For example, true gives
            // 0 and the link view is shown.
            linkEnabledVisibility = linkEnabledValue ? 0 : 8;
        } else {
            linkEnabledVisibility = 0;
        }

        SenaryClickDelegate viewModelSenary = null;
        if ((dirtyFlags & 0x410000L) != 0L && senary_vm != null) {
            viewModelSenary = (((senaryClickDelegate == null) ? (senaryClickDelegate = new SenaryClickDelegate()) : senaryClickDelegate)).attach(senary_vm);
        }
        SeptenaryClickDelegate viewModelSeptenary = null;
        if ((dirtyFlags & 0x420000L) != 0L && septenary_vm != null) {
            viewModelSeptenary = (((septenaryClickDelegate == null) ? (septenaryClickDelegate = new SeptenaryClickDelegate()) : septenaryClickDelegate)).attach(septenary_vm);
        }
        QuinaryClickDelegate viewModelQuinary = null;
        if ((dirtyFlags & 0x440000L) != 0L && quinary_vm != null) {
            viewModelQuinary = (((quinaryClickDelegate == null) ? (quinaryClickDelegate = new QuinaryClickDelegate()) : quinaryClickDelegate)).attach(quinary_vm);
        }
        QuaternaryClickDelegate viewModelQuaternary = null;
        if ((dirtyFlags & 0x480000L) != 0L && quaternary_vm != null) {
            viewModelQuaternary = (((quaternaryClickDelegate == null) ? (quaternaryClickDelegate = new QuaternaryClickDelegate()) : quaternaryClickDelegate)).attach(quaternary_vm);
        }

        String backgroundColor = null;
        String foregroundColor = null;
        String hintColor = null;
        String accentColor = null;
        String textColor = null;
        // Mask 0x500000 is the invalidate bit plus the palette bit. With a null palette all five
        // colour strings stay null and are still passed to ViewColorBinder. Primary text colour
        // feeds both foregroundColor and textColor.
        if ((dirtyFlags & 0x500000L) != 0L && data != null) {
            backgroundColor = data.getBackgroundPrimaryColor();
            foregroundColor = data.getPrimaryTextColor();
            hintColor = data.getHintGreyColor();
            accentColor = data.getAccentPrimaryColor();
            textColor = data.getPrimaryTextColor();
        }

        // The defaults below are only applied when the same mask that computes them is set, so the
        // 0 (VISIBLE) defaults never reach a view without being recomputed.
        String viewModelChannelGetValueTitle = null;
        String viewModelTitleValue = null;
        String viewModelLocationLiveDataAddress = null;
        boolean reactionsDisabledValue = false;
        int hasDocumentsVisibility = 0;
        int isPublicVisibility = 0;
        int isVisibleVisibility = 0;
        int hasAttachmentsVisibility = 0;
        int registeredVisibility = 0;
        int actionsVisibility = 0;
        // 0x6007bd is the invalidate and view-model bits plus every LiveData bit except the two
        // included bindings (0x2, 0x40). A change in any one LiveData enters this block, but only
        // its own sub-block re-reads.
        if ((dirtyFlags & 0x6007bdL) != 0L) {
            if ((dirtyFlags & 0x600001L) != 0L) {
                LiveData viewModelChannel = null;
                if (viewModelObj != null) {
                    // read com.l4b.app.repository.models.Channel
                    viewModelChannel = viewModelObj.getChannel();
                }
                // Registers the channel LiveData under local id 0, so a later change calls
                // onFieldChange with id 0. Passing null clears the previous registration when the
                // view model is gone.
                updateLiveDataRegistration(0, viewModelChannel);
                Channel viewModelChannelGetValue = null;
                if (viewModelChannel != null) {
                    viewModelChannelGetValue = (Channel) viewModelChannel.getValue();
                }
                // A missing view model, LiveData or Channel value leaves the posting-in label text
                // as null.
                if (viewModelChannelGetValue != null) {
                    viewModelChannelGetValueTitle = viewModelChannelGetValue.getTitle();
                }
            }
            long hasDocumentsFlags = dirtyFlags & 0x600004L;
            if (hasDocumentsFlags != 0L) {
                LiveData viewModelHasDocuments = null;
                if (viewModelObj != null) {
                    viewModelHasDocuments = viewModelObj.getHasDocuments();
                }
                updateLiveDataRegistration(2, viewModelHasDocuments);
                // A null LiveData or null value unboxes to false, which hides the documents
                // layout.
                boolean hasDocuments = ViewDataBinding.safeUnbox(viewModelHasDocuments != null ? (Boolean) viewModelHasDocuments.getValue() : null);
                if (hasDocumentsFlags != 0L) {
                    // Records the branch in the local copy: bit 30 (1073741824) for true, bit 29
                    // (536870912) for false.
                    dirtyFlags |= hasDocuments ? 1073741824L : 536870912L;
                }
                hasDocumentsVisibility = hasDocuments ? 0 : 8;
            }
            if ((dirtyFlags & 0x600008L) != 0L) {
                LiveData viewModelTitle = null;
                if (viewModelObj != null) {
                    // read viewModel.Title
                    viewModelTitle = viewModelObj.getTitle();
                }
                updateLiveDataRegistration(3, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = (String) viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x600010L) != 0L) {
                LiveData viewModelReactionsDisabled = null;
                if (viewModelObj != null) {
                    // read viewModel.ReactionsDisabled
                    viewModelReactionsDisabled = viewModelObj.getReactionsDisabled();
                }
                // Local id 4 is tied to reactionsDisabled here, so onChangeShowTitle, which
                // handles id 4, is what reacts to the switch's LiveData.
                updateLiveDataRegistration(4, viewModelReactionsDisabled);
                reactionsDisabledValue = ViewDataBinding.safeUnbox(viewModelReactionsDisabled != null ? (Boolean) viewModelReactionsDisabled.getValue() : null);
            }
            if ((dirtyFlags & 0x600020L) != 0L) {
                LiveData viewModelLocationLiveData = null;
                if (viewModelObj != null) {
                    // read com.l4b.app.repository.models.Location
                    viewModelLocationLiveData = viewModelObj.getLocationLiveData();
                }
                updateLiveDataRegistration(5, viewModelLocationLiveData);
                Location viewModelGetValue = null;
                if (viewModelLocationLiveData != null) {
                    viewModelGetValue = (Location) viewModelLocationLiveData.getValue();
                }
                // The address is read from the Location value itself. An in-place setAddress
                // elsewhere only shows after another rebind of this mask.
                if (viewModelGetValue != null) {
                    viewModelLocationLiveDataAddress = viewModelGetValue.getAddress();
                }
            }
            long isPublicFlags = dirtyFlags & 0x600080L;
            if (isPublicFlags != 0L) {
                LiveData viewModelIsPublic = null;
                if (viewModelObj != null) {
                    viewModelIsPublic = viewModelObj.getIsPublic();
                }
                // Same pattern as the other Boolean LiveData blocks: register under id 7, unbox
                // null to false, then map true to VISIBLE and false to GONE.
                updateLiveDataRegistration(7, viewModelIsPublic);
                boolean isPublic = ViewDataBinding.safeUnbox(viewModelIsPublic != null ? (Boolean) viewModelIsPublic.getValue() : null);
                if (isPublicFlags != 0L) {
                    dirtyFlags |= isPublic ? 16777216L : 8388608L;
                }
                isPublicVisibility = isPublic ? 0 : 8;
            }
            long isVisibleFlags = dirtyFlags & 0x600100L;
            if (isVisibleFlags != 0L) {
                LiveData viewModelIsVisible = null;
                if (viewModelObj != null) {
                    viewModelIsVisible = viewModelObj.getIsVisible();
                }
                updateLiveDataRegistration(8, viewModelIsVisible);
                boolean isVisible = ViewDataBinding.safeUnbox(viewModelIsVisible != null ? (Boolean) viewModelIsVisible.getValue() : null);
                if (isVisibleFlags != 0L) {
                    dirtyFlags |= isVisible ? 68719476736L : 34359738368L;
                }
                isVisibleVisibility = isVisible ? 0 : 8;
            }
            long hasAttachmentsFlags = dirtyFlags & 0x600200L;
            if (hasAttachmentsFlags != 0L) {
                LiveData viewModelHasAttachments = null;
                if (viewModelObj != null) {
                    viewModelHasAttachments = viewModelObj.getHasAttachmentsLiveData();
                }
                updateLiveDataRegistration(9, viewModelHasAttachments);
                boolean hasAttachments = ViewDataBinding.safeUnbox(viewModelHasAttachments != null ? (Boolean) viewModelHasAttachments.getValue() : null);
                if (hasAttachmentsFlags != 0L) {
                    dirtyFlags |= hasAttachments ? 4294967296L : 2147483648L;
                }
                hasAttachmentsVisibility = hasAttachments ? 0 : 8;
            }
            long registeredFlags = dirtyFlags & 0x600400L;
            if (registeredFlags != 0L) {
                LiveData viewModelRegistered = null;
                if (viewModelObj != null) {
                    viewModelRegistered = viewModelObj.getRegistered();
                }
                updateLiveDataRegistration(10, viewModelRegistered);
                boolean registered = ViewDataBinding.safeUnbox(viewModelRegistered != null ? (Boolean) viewModelRegistered.getValue() : null);
                if (registeredFlags != 0L) {
                    dirtyFlags |= registered ? 67108864L : 33554432L;
                }
                registeredVisibility = registered ? 0 : 8;
            }
            // Mask 0x600000 has no LiveData bit, so hideActions() is re-evaluated only on a full
            // invalidate or a new view model, not when any observed value changes.
            long viewModelFlags = dirtyFlags & 0x600000L;
            if (viewModelFlags != 0L) {
                boolean hideActions = false;
                if (viewModelObj != null) {
                    hideActions = viewModelObj.hideActions();
                }
                if (viewModelFlags != 0L) {
                    dirtyFlags |= hideActions ? 268435456L : 134217728L;
                }
                // This mapping is inverted compared with the other flags. For example,
                // hideActions() true gives 8 (GONE) for both action text views and both side
                // labels.
                actionsVisibility = hideActions ? 8 : 0;
            }
        }

        if ((dirtyFlags & 0x600008L) != 0L) {
            // TextViewBindingAdapter.setText returns early when the contents are unchanged. This
            // keeps the cursor in place when the title's own inverse listener triggered this
            // rebind.
            TextViewBindingAdapter.setText(this.etTaskTitleCreatePost, viewModelTitleValue);
        }
        // Palette colours are applied as strings to many views at once. Any palette change
        // re-applies all of them, not only the ones that differ.
        if ((dirtyFlags & 0x500000L) != 0L) {
            ViewColorBinder.applyBackground(this.etTaskTitleCreatePost, backgroundColor);
            ViewColorBinder.applyTint(this.ivGallery, foregroundColor);
            ViewColorBinder.applyTint(this.ivDocument, foregroundColor);
            ViewColorBinder.applyTint(this.ivCamera, foregroundColor);
            ViewColorBinder.applyTint(this.ivLink, foregroundColor);
            ViewColorBinder.applyTint(this.ivLocation, foregroundColor);
            ViewColorBinder.applyTint(this.filterImageThree, foregroundColor);
            ViewColorBinder.applyColor(this.channelSection, accentColor);
            ViewColorBinder.applyColor(this.locationSection, accentColor);
            ViewColorBinder.applyColor(this.mediaSection, accentColor);
            ViewColorBinder.applyColor(this.footerLayout, accentColor);
            ViewColorBinder.applyBackground(this.documentsLayout, accentColor);
            ViewColorBinder.applyBackground(this.divider, accentColor);
            ViewColorBinder.applyColor(this.tertiaryTextView, accentColor);
            ViewColorBinder.applyColor(this.primaryTextView, accentColor);
            ViewColorBinder.applyColor(this.optionsLabel, accentColor);
            ViewColorBinder.applyColor(this.septenaryTextView, accentColor);
            ViewColorBinder.applyColor(this.visibilityLabel, backgroundColor);
            ViewColorBinder.applyColor(this.addressEditText, hintColor);
            ViewColorBinder.applyColor(this.countryCodeLabel, textColor);
            ViewColorBinder.applyColor(this.tvMessageLabel, backgroundColor);
            ViewColorBinder.applyColor(this.tvPostingAs, backgroundColor);
            ViewColorBinder.applyColor(this.leftLabel, backgroundColor);
            ViewColorBinder.applyColor(this.tvPostingIn, backgroundColor);
            ViewColorBinder.applyColor(this.rightLabel, backgroundColor);
            ViewColorBinder.applyColor(this.bottomLabel, hintColor);
            ViewColorBinder.applyColor(this.titleLabel, backgroundColor);
            ViewColorBinder.applyColor(this.reactionsLabel, backgroundColor);
        }
        // Bit 0x400000 is set only by invalidateAll, so the text watchers and the checked-change
        // listener are installed once per full invalidate and not on every rebind.
        if ((dirtyFlags & 0x400000L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.etTaskTitleCreatePost, null, null, null, titleUpdater);
            CompoundButtonBindingAdapter.setListeners(this.reactionsCheckBox, null, checkedUpdater);
            TextViewBindingAdapter.setTextWatcher(this.addressEditText, null, null, null, addressUpdater);
        }
        if ((dirtyFlags & 0x410000L) != 0L) {
            // Click wiring by slot: gallery to ivGallery, camera to ivCamera, location to
            // ivLocation, clear to quaternaryView, publisher to tertiaryTextView, channel to
            // primaryTextView, and location edit to septenaryTextView.
            this.ivGallery.setOnClickListener(viewModelSenary);
        }
        if ((dirtyFlags & 0x401000L) != 0L) {
            this.ivCamera.setOnClickListener(viewModelSecondary);
        }
        if ((dirtyFlags & 0x440000L) != 0L) {
            this.ivLocation.setOnClickListener(viewModelQuinary);
        }
        if ((dirtyFlags & 0x480000L) != 0L) {
            this.quaternaryView.setOnClickListener(viewModelQuaternary);
        }
        if ((dirtyFlags & 0x600200L) != 0L) {
            this.filterImageThree.setVisibility(hasAttachmentsVisibility);
        }
        if ((dirtyFlags & 0x600080L) != 0L) {
            this.statusImage.setVisibility(isPublicVisibility);
        }
        if ((dirtyFlags & 0x600004L) != 0L) {
            this.documentsLayout.setVisibility(hasDocumentsVisibility);
        }
        if ((dirtyFlags & 0x402000L) != 0L) {
            this.tertiaryTextView.setOnClickListener(viewModelTertiary);
        }
        // Both the visibility and the click listener of tertiaryTextView and primaryTextView are
        // bound, under separate masks.
        if ((dirtyFlags & 0x600000L) != 0L) {
            this.tertiaryTextView.setVisibility(actionsVisibility);
            this.primaryTextView.setVisibility(actionsVisibility);
            this.leftLabel.setVisibility(actionsVisibility);
            this.rightLabel.setVisibility(actionsVisibility);
        }
        if ((dirtyFlags & 0x400800L) != 0L) {
            this.primaryTextView.setOnClickListener(viewModelPrimary);
        }
        if ((dirtyFlags & 0x420000L) != 0L) {
            this.septenaryTextView.setOnClickListener(viewModelSeptenary);
        }
        if ((dirtyFlags & 0x600400L) != 0L) {
            this.septenaryTextView.setVisibility(registeredVisibility);
        }
        if ((dirtyFlags & 0x404000L) != 0L) {
            this.linkView.setVisibility(linkEnabledVisibility);
        }
        if ((dirtyFlags & 0x600010L) != 0L) {
            // CompoundButtonBindingAdapter.setChecked only changes the switch when the state
            // differs, so the write made through checkedUpdater does not toggle it again.
            CompoundButtonBindingAdapter.setChecked(this.reactionsCheckBox, reactionsDisabledValue);
        }
        if ((dirtyFlags & 0x600100L) != 0L) {
            this.visibilityLabel.setVisibility(isVisibleVisibility);
        }
        if ((dirtyFlags & 0x600020L) != 0L) {
            TextViewBindingAdapter.setText(this.addressEditText, viewModelLocationLiveDataAddress);
        }
        if ((dirtyFlags & 0x600001L) != 0L) {
            TextViewBindingAdapter.setText(this.tvPostingIn, viewModelChannelGetValueTitle);
        }
        // Runs any pending bindings of the included editor and toolbar after this layout's own. It
        // does so on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(this.richTextLayout);
        ViewDataBinding.executeBindingsOn(this.richTextToolbar);
    }

    @Override
    public void setOnGalleryClick(View.OnClickListener senaryClickListener) {
        // Every setter follows the same order: store the field, set its dirty bit under the lock,
        // notify property observers of this binding, and then requestRebind, which schedules
        // executeBindings.
        this.senaryClickListener = senaryClickListener;
        synchronized (this) {
            dirtyFlags |= 0x10000L;
        }
        // The argument is the generated property id for this setter. Observers registered on this
        // binding receive it.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to both included bindings so their LiveData observers follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.richTextLayout.setLifecycleOwner(lifecycleOwner);
        this.richTextToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(ContentCreateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // A new view model sets 0x200000, which is part of every LiveData mask. The next pass
            // therefore re-registers all ten LiveData and re-reads hideActions().
            dirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setColorPalette(ThemeColorPalette postData) {
        this.postData = postData;
        synchronized (this) {
            // Palette bit 0x100000 drives only the colour block in executeBindings.
            dirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    // A fieldId of 0 means every property of the observed object changed
    private boolean onChangeToolbarBinding(RichTextToolbarBinding ToolbarBinding, int fieldId) {
        // Only a whole-object change (id 0) is accepted. The bit 0x2 marks this binding dirty,
        // while the toolbar's own bindings run through executeBindingsOn.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Bit 0x100 feeds the visibilityLabel visibility.
     */
    private boolean onChangeIsVisible(MediatorLiveData<Boolean> IsVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        return true;
    }

    /**
     * Bit 0x8 re-reads the title and sets it on the title EditText.
     */
    private boolean onChangeTitle(MutableLiveData<String> Title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Bit 0x40 marks this binding dirty when the included editor binding reports a whole-object
     * change.
     */
    private boolean onChangeEditorBinding(RichTextEditorBinding EditorBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    // Not bound in this layout
    @Override
    public void setOnNoOpClick(View.OnClickListener listener) {}

    @Override
    public void setDiscardEnabled(Boolean linkEnabled) {
        // The value stored here controls linkView visibility through bit 0x4000, with null treated
        // as false.
        this.linkEnabled = linkEnabled;
        synchronized (this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the local id it was registered under. Returning true makes the
        // library schedule a rebind, while false for an unknown id or a non-zero fieldId ignores
        // the event.
        switch (localFieldId) {
            case 0:
                return onChangeChannel((MediatorLiveData<Channel>) object, fieldId);
            case 1:
                return onChangeToolbarBinding((RichTextToolbarBinding) object, fieldId);
            case 2:
                return onChangeHasDocuments((MediatorLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 4:
                // Id 4 is the reactionsDisabled LiveData registered in executeBindings, despite
                // the handler's name.
                return onChangeShowTitle((MediatorLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeLocation((MediatorLiveData<Location>) object, fieldId);
            case 6:
                return onChangeEditorBinding((RichTextEditorBinding) object, fieldId);
            case 7:
                return onChangeIsPublic((MediatorLiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeIsVisible((MediatorLiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeHasAttachments((MediatorLiveData<Boolean>) object, fieldId);
            case 10:
                return onChangeRegistered((MediatorLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit 0x80 feeds the statusImage visibility.
     */
    private boolean onChangeIsPublic(MediatorLiveData<Boolean> IsPublic, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        return true;
    }

    @Override
    public void setOnLocationEditClick(View.OnClickListener septenaryClickListener) {
        // Bit 0x20000 rewires septenaryTextView through the septenary delegate.
        this.septenaryClickListener = septenaryClickListener;
        synchronized (this) {
            dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    /**
     * Bit 0x200 feeds the filterImageThree visibility.
     */
    private boolean onChangeHasAttachments(MediatorLiveData<Boolean> HasAttachments, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        return true;
    }

    @Override
    public void setOnLocationClick(View.OnClickListener quinaryClickListener) {
        // Bit 0x40000 rewires ivLocation through the quinary delegate.
        this.quinaryClickListener = quinaryClickListener;
        synchronized (this) {
            dirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    /**
     * Bit 0x4 feeds the documentsLayout visibility.
     */
    private boolean onChangeHasDocuments(MediatorLiveData<Boolean> HasDocuments, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void setOnClearClick(View.OnClickListener quaternaryClickListener) {
        // Bit 0x80000 rewires quaternaryView through the quaternary delegate.
        this.quaternaryClickListener = quaternaryClickListener;
        synchronized (this) {
            dirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any bit of this binding is set, otherwise asks each included
        // binding in turn. It returns false only when all three are clean.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.richTextLayout.hasPendingBindings()) {
            return true;
        }
        if (this.richTextToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 re-reads the Location and sets its address on the address EditText.
     */
    private boolean onChangeLocation(MediatorLiveData<Location> Location, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR discards any individual bits, since 0x400000 alone already
            // selects every branch in executeBindings.
            dirtyFlags = 4194304L;
        }
        // The included bindings are invalidated as well, so executeBindingsOn rebinds them fully
        // on the next pass.
        this.richTextLayout.invalidateAll();
        this.richTextToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setOnCameraClick(View.OnClickListener secondaryClickListener) {
        // Bit 0x1000 rewires ivCamera through the secondary delegate.
        this.secondaryClickListener = secondaryClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    /**
     * Bit 0x400 feeds the septenaryTextView visibility.
     */
    private boolean onChangeRegistered(MediatorLiveData<Boolean> Registered, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        return true;
    }

    @Override
    public void setOnChannelClick(View.OnClickListener primaryClickListener) {
        // Bit 0x800 rewires primaryTextView through the primary delegate.
        this.primaryClickListener = primaryClickListener;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Bit 0x10 re-reads reactionsDisabled and sets the switch's checked state.
     */
    private boolean onChangeShowTitle(MediatorLiveData<Boolean> ShowTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    public void setOnPublisherClick(View.OnClickListener tertiaryClickListener) {
        // Bit 0x2000 rewires tertiaryTextView through the tertiary delegate.
        this.tertiaryClickListener = tertiaryClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    /**
     * Bit 0x1 re-reads the channel and sets its title as the posting-in label.
     */
    private boolean onChangeChannel(MediatorLiveData<Channel> Channel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Forwarding click listener: the view keeps this one object while executeBindings swaps the
     * wrapped target through attach. The other six delegate classes below work the same way.
     */
    public static class QuinaryClickDelegate implements View.OnClickListener {
        public View.OnClickListener value;

        public QuinaryClickDelegate attach(View.OnClickListener value) {
            this.value = value;
            // Returns itself only when a target is set. A null target yields null, which clears
            // the view's click handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the click to the listener from the most recent attach call.
            value.onClick(view);
        }
    }

    public static class QuaternaryClickDelegate implements View.OnClickListener {
        public View.OnClickListener value;

        /**
         * Holds the listener set with setOnClearClick.
         */
        public QuaternaryClickDelegate attach(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onClick(view);
        }
    }

    public static class TertiaryClickDelegate implements View.OnClickListener {
        public View.OnClickListener value;

        /**
         * Holds the listener set with setOnPublisherClick.
         */
        public TertiaryClickDelegate attach(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onClick(view);
        }
    }

    public static class SecondaryClickDelegate implements View.OnClickListener {
        public View.OnClickListener value;

        /**
         * Holds the listener set with setOnCameraClick.
         */
        public SecondaryClickDelegate attach(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onClick(view);
        }
    }

    public static class PrimaryClickDelegate implements View.OnClickListener {
        public View.OnClickListener value;

        /**
         * Holds the listener set with setOnChannelClick.
         */
        public PrimaryClickDelegate attach(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onClick(view);
        }
    }

    public static class SeptenaryClickDelegate implements View.OnClickListener {
        public View.OnClickListener value;

        /**
         * Holds the listener set with setOnLocationEditClick.
         */
        public SeptenaryClickDelegate attach(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onClick(view);
        }
    }

    public static class SenaryClickDelegate implements View.OnClickListener {
        public View.OnClickListener value;

        /**
         * Holds the listener set with setOnGalleryClick.
         */
        public SenaryClickDelegate attach(View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.onClick(view);
        }
    }
}
