/*
 * Binds a persona edit form (email, first name, last name, a save button, an add-photo image and a
 * header) to a view model, a theme palette and two click handlers. Each setter stores its value,
 * sets one bit in mDirtyFlags and schedules a rebind. executeBindings then takes the bits and
 * updates only the views whose inputs changed. The persona LiveData is observed as local field 0,
 * so its changes come back through onFieldChange and set bit 0x1. The three inverse listeners copy
 * edited text back into the current Persona, which makes the text fields two-way.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.Persona;
import com.latch.app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

public class ActivityRegistrationProfileBindingImpl extends BasePersonaEditBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that take no binding expression to fixed slots 7 to 14 of the array
     * that mapBindings builds. Slots 0 to 6 hold the root and the tagged views, which the
     * constructor reads by index.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.ryt_number_content, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.rly_profile, 10);
        sViewsWithIds.put(R.id.riv_avatar, 11);
        sViewsWithIds.put(R.id.lyt_firstname, 12);
        sViewsWithIds.put(R.id.lyt_lastname, 13);
        sViewsWithIds.put(R.id.lyt_email, 14);
    }

    // Dirty bits: 0x1 persona, 0x2 theme palette, 0x4 save click, 0x8 add-photo click,
    // 0x10 view model, 0x20 invalidate all
    public long mDirtyFlags = -1;
    /**
     * Root scroll view from slot 0, kept here because the base class constructor does not take it.
     */
    public final NestedScrollView mScrollView;

    /**
     * Wraps the save listener so the button keeps one reused object. setListener returns null for
     * a null listener, so the caller clears the button's listener instead of installing a
     * forwarder with nothing to call.
     */
    public static class ButtonClickForwarder implements View.OnClickListener {

        public View.OnClickListener listener;

        public ButtonClickForwarder setListener(View.OnClickListener onClickListener) {
            this.listener = onClickListener;
            if (onClickListener != null) {
                return this;
            } else {
                return null;
            }
        }

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }

    /**
     * Same pattern as ButtonClickForwarder, used for the add-photo image.
     */
    public static class ImageClickForwarder implements View.OnClickListener {

        public View.OnClickListener listener;

        public ImageClickForwarder setListener(View.OnClickListener onClickListener) {
            this.listener = onClickListener;
            if (onClickListener != null) {
                return this;
            } else {
                return null;
            }
        }

        @Override
        public void onClick(View view) {
            this.listener.onClick(view);
        }
    }

    /**
     * Two-way binding for the email field. On each text change it copies the field text into the
     * Persona currently held by the view model's LiveData. A null view model, LiveData or value
     * makes it do nothing. It changes that Persona in place and does not call setValue on the
     * LiveData.
     */
    public InverseBindingListener mEmailInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(edtEmail);
            WorkspaceUserViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<Persona> persona = viewModel.getPersona();
                if (persona != null) {
                    Persona persona1 = persona.getValue();
                    if (persona1 != null) {
                        persona1.setEmailAddress(text);
                    }
                }
            }
        }
    };
    /**
     * Same path as the email listener, but writes the first-name field into the current Persona.
     */
    public InverseBindingListener mFirstNameInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(edtFirstName);
            WorkspaceUserViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<Persona> persona = viewModel.getPersona();
                if (persona != null) {
                    Persona persona1 = persona.getValue();
                    if (persona1 != null) {
                        persona1.setFirstName(text);
                    }
                }
            }
        }
    };
    /**
     * Same path as the email listener, but writes the last-name field into the current Persona.
     */
    public InverseBindingListener mLastNameInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(edtLastName);
            WorkspaceUserViewModel viewModel = mViewModel;
            if (viewModel != null) {
                LiveData<Persona> persona = viewModel.getPersona();
                if (persona != null) {
                    Persona persona1 = persona.getValue();
                    if (persona1 != null) {
                        persona1.setLastName(text);
                    }
                }
            }
        }
    };
    /**
     * Both forwarders are created lazily in executeBindings and reused in later passes, so a new
     * handler only swaps the inner listener.
     */
    public ImageClickForwarder mImageClickForwarder;
    public ButtonClickForwarder mButtonClickForwarder;

    public ActivityRegistrationProfileBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings fills a 15-slot array, one slot per view, from the layout tags and
        // sViewsWithIds.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ActivityRegistrationProfileBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class to reserve one observable local field, which executeBindings
        // uses for the persona LiveData.
        super(dataBindingComponent, root, 1,
                (Button) bindings[6], (EditText) bindings[5], (EditText) bindings[3], (EditText) bindings[4], (ImageView) bindings[2], (LinearLayout) bindings[14], (LinearLayout) bindings[12], (LinearLayout) bindings[13], (ImageView) bindings[11], (RelativeLayout) bindings[10], (RelativeLayout) bindings[8], (Toolbar) bindings[7], (TextView) bindings[1], (TextView) bindings[9]);
        // Clears the tags that mapBindings used to find these views, so the tags do not stay on
        // the views.
        btnSave.setTag(null);
        edtEmail.setTag(null);
        edtFirstName.setTag(null);
        edtLastName.setTag(null);
        ivAddPhoto.setTag(null);
        mScrollView = (NestedScrollView) bindings[0];
        mScrollView.setTag(null);
        tvHeader.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only the invalidate-all bit 0x20 and schedules the first
        // pass, which refreshes every view group.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the dirty bits under the lock. A setter that runs while this pass
        // executes marks bits for the next pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ThemeColorPalette themePalette = mThemePalette;
        String backTintColor = null;
        View.OnClickListener onSaveClick = mOnSaveClick;
        View.OnClickListener onAddPhotoClick = mOnAddPhotoClick;
        WorkspaceUserViewModel workspaceUserViewModel = mViewModel;
        ButtonClickForwarder activityPersonaEditviewModelOnSaveClickAnd3 = null;
        ImageClickForwarder workspaceUserViewModelAddPhotoAnd5 = null;
        String workspaceUserViewModelPersonaEmailAddress = null;
        String workspaceUserViewModelPersonaFirstName = null;
        String workspaceUserViewModelPersonaLastName = null;
        LiveData<Persona> workspaceUserViewModelPersona = null;
        Persona workspaceUserViewModelPersonaGetValue;

        // 34 is 0x20 | 0x2, so the header color is recomputed on invalidate-all or on a palette
        // change. A null palette leaves the color null.
        if ((dirtyFlags & 34) != 0) {
            if (themePalette != null) {
                backTintColor = themePalette.getPrimaryColor();
            }
        }
        // 36 is 0x20 | 0x4. With a null save handler the forwarder variable stays null, and the
        // button's listener is cleared below.
        if ((dirtyFlags & 36) != 0) {

            if (onSaveClick != null) {
                {
                    if (mButtonClickForwarder == null) {
                        mButtonClickForwarder = new ButtonClickForwarder();
                    }
                    activityPersonaEditviewModelOnSaveClickAnd3 = mButtonClickForwarder.setListener(onSaveClick);
                }
            }
        }
        // 40 is 0x20 | 0x8, the same scheme applied to the add-photo handler.
        if ((dirtyFlags & 40) != 0) {

            if (onAddPhotoClick != null) {
                {
                    if (mImageClickForwarder == null) {
                        mImageClickForwarder = new ImageClickForwarder();
                    }
                    workspaceUserViewModelAddPhotoAnd5 = mImageClickForwarder.setListener(onAddPhotoClick);
                }
            }
        }
        // 49 is 0x20 | 0x10 | 0x1. The field text is reread when the view model is replaced or
        // when its persona LiveData reports a change.
        if ((dirtyFlags & 49) != 0) {


            if (workspaceUserViewModel != null) {
                workspaceUserViewModelPersona = workspaceUserViewModel.getPersona();
            }
            // Registers the LiveData as local field 0 and replaces any earlier registration, so
            // later value changes arrive through onFieldChange. Passing null drops the observer.
            updateLiveDataRegistration(0, workspaceUserViewModelPersona);


            workspaceUserViewModelPersonaGetValue = null;
            if (workspaceUserViewModelPersona != null) {
                workspaceUserViewModelPersonaGetValue = workspaceUserViewModelPersona.getValue();
            }


            // With no view model, LiveData or value, the three strings stay null and the fields
            // are set to null.
            if (workspaceUserViewModelPersonaGetValue != null) {
                workspaceUserViewModelPersonaFirstName = workspaceUserViewModelPersonaGetValue.getFirstName();
                workspaceUserViewModelPersonaEmailAddress = workspaceUserViewModelPersonaGetValue.getEmailAddress();
                workspaceUserViewModelPersonaLastName = workspaceUserViewModelPersonaGetValue.getLastName();
            }
        }

        if ((dirtyFlags & 36) != 0) {
            this.btnSave.setOnClickListener(activityPersonaEditviewModelOnSaveClickAnd3);
        }

        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.edtEmail, workspaceUserViewModelPersonaEmailAddress);
            TextViewBindingAdapter.setText(this.edtFirstName, workspaceUserViewModelPersonaFirstName);
            TextViewBindingAdapter.setText(this.edtLastName, workspaceUserViewModelPersonaLastName);
        }

        // Text watchers are attached only on invalidate-all, which is the first pass. The
        // listeners are fixed fields that read mViewModel when the text changes, so they never
        // need replacing.
        if ((dirtyFlags & 32) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.edtEmail, null, null, null, mEmailInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.edtFirstName, null, null, null, mFirstNameInverseListener);
            TextViewBindingAdapter.setTextWatcher(this.edtLastName, null, null, null, mLastNameInverseListener);
        }

        if ((dirtyFlags & 40) != 0) {
            this.ivAddPhoto.setOnClickListener(workspaceUserViewModelAddPhotoAnd5);
        }

        if ((dirtyFlags & 34) != 0) {
            ViewColorBinder.applyColor(this.tvHeader, backTintColor);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int variableId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the persona LiveData registered in executeBindings. No other
                // ids are observed.
                return onChangePersona((MutableLiveData<Persona>) object, variableId);
        }
        return false;
    }

    public final boolean onChangePersona(MutableLiveData<Persona> persona, int fieldId) {
        // fieldId 0 marks dirty bit 0x1 so the next pass rereads the three fields. Any other id
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set. mDirtyFlags starts at -1, so a new binding reports
        // pending work until its first pass.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20 instead of OR-ing it in. Every view group in executeBindings also tests
            // 0x20, so the other bits would add nothing.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * Stores the palette, marks bit 0x2, notifies property listeners with the generated id and
     * schedules a rebind. The header changes only when executeBindings runs.
     */
    @Override
    public void setColorPalette(/* Nullable */ ThemeColorPalette themePalette) {
        this.mThemePalette = themePalette;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    /**
     * Marks bit 0x4, so the next pass rewires only the save button.
     */
    @Override
    public void setSaveProfileClickHandler(/* Nullable */ View.OnClickListener onSaveClick) {
        this.mOnSaveClick = onSaveClick;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Marks bit 0x8, so the next pass rewires only the add-photo image.
     */
    @Override
    public void setPickImageClickHandler(/* Nullable */ View.OnClickListener onAddPhotoClick) {
        this.mOnAddPhotoClick = onAddPhotoClick;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * Marks bit 0x10, so the next pass registers the persona LiveData of the new view model and
     * reloads all three fields.
     */
    @Override
    public void setViewModel(/* Nullable */ WorkspaceUserViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
}
