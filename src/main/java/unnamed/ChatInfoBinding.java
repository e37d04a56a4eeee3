/*
 * Binds a chat settings layout to a view model, a theme palette and a click listener using the
 * data-binding dirty-flag scheme. Setters and LiveData change callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the object lock and
 * updates only the views whose inputs changed. The view model's mute-enabled and mute-setting
 * LiveData are registered as local fields 0 and 1, so their changes arrive through onFieldChange.
 * Palette colors reach icons, dividers and text through ViewColorBinder, while the mute state
 * drives the notifications row visibility and the switch.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.l4b.app.repository.models.RemoteSetting;
import com.latch.app.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Views are found once in the constructor through a bindings array of 33 slots: the tagged bound
 * views are at 0 to 20 and the id-only views at 21 to 32.
 */
public class ChatInfoBinding extends ChannelSettingsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id-only view its slot, 21 to 32, after the tagged views; mapBindings fills these
     * slots by view id rather than by tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 21);
        sViewsWithIds.put(R.id.animation_view_followers, 22);
        sViewsWithIds.put(R.id.iv_user_icon_place_holder, 23);
        sViewsWithIds.put(R.id.tv_invite, 24);
        sViewsWithIds.put(R.id.ryt_attachments, 25);
        sViewsWithIds.put(R.id.hsv_attachments, 26);
        sViewsWithIds.put(R.id.lyt_attachments, 27);
        sViewsWithIds.put(R.id.ryt_attachments_media, 28);
        sViewsWithIds.put(R.id.ryt_attachments_files, 29);
        sViewsWithIds.put(R.id.ryt_attachments_locations, 30);
        sViewsWithIds.put(R.id.ryt_attachments_links, 31);
        sViewsWithIds.put(R.id.ryt_starred_content, 32);
    }
    public final android.widget.LinearLayout rootLayout;
    public final View sectionDivider;
    public final android.widget.ImageView ivPhoto;
    public final android.widget.ImageView ivVideo;
    public final android.widget.ImageView ivFile;
    public final android.widget.ImageView ivLocation;
    public final View divider;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvSubtitle;
    public final android.widget.TextView tvCount;
    public final android.widget.TextView tvMeta;
    public final android.widget.ImageView ivChevron;
    public final android.widget.ImageView ivArrow;
    public final android.widget.ImageView ivAction;

    // dirty bits: 0x1 muteEnabled, 0x2 muteSetting, 0x4 viewModel, 0x8 clickListener, 0x10 chat, 0x20 invalidate all
    public long mDirtyFlags = -1L;

    public ChatInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 33 is the size of the bindings array, covering slots 0 through 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    public ChatInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields this binding may register, matching ids 0
        // and 1 used for the two LiveData objects; the other arguments hand the shared views to
        // the parent by slot.
        super(bindingComponent, root, 2
                , (LottieAnimationView) bindings[22]
                , (android.widget.HorizontalScrollView) bindings[26]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.LinearLayout) bindings[27]
                , (RecyclerView) bindings[21]
                , (android.widget.RelativeLayout) bindings[25]
                , (android.widget.RelativeLayout) bindings[29]
                , (android.widget.RelativeLayout) bindings[31]
                , (android.widget.RelativeLayout) bindings[30]
                , (android.widget.RelativeLayout) bindings[28]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[32]
                , (Switch) bindings[12]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[18]
        );
        // Clearing the tag removes the binding marker the layout placed on each bound view, now
        // that the view is held in a field.
        this.ivUserIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sectionDivider = (View) bindings[13];
        this.sectionDivider.setTag(null);
        this.ivPhoto = (android.widget.ImageView) bindings[14];
        this.ivPhoto.setTag(null);
        this.ivVideo = (android.widget.ImageView) bindings[15];
        this.ivVideo.setTag(null);
        this.ivFile = (android.widget.ImageView) bindings[16];
        this.ivFile.setTag(null);
        this.ivLocation = (android.widget.ImageView) bindings[19];
        this.ivLocation.setTag(null);
        this.divider = (View) bindings[20];
        this.divider.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.tvTitle.setTag(null);
        this.tvSubtitle = (android.widget.TextView) bindings[4];
        this.tvSubtitle.setTag(null);
        this.tvCount = (android.widget.TextView) bindings[5];
        this.tvCount.setTag(null);
        this.tvMeta = (android.widget.TextView) bindings[6];
        this.tvMeta.setTag(null);
        this.ivChevron = (android.widget.ImageView) bindings[7];
        this.ivChevron.setTag(null);
        this.ivArrow = (android.widget.ImageView) bindings[8];
        this.ivArrow.setTag(null);
        this.ivAction = (android.widget.ImageView) bindings[9];
        this.ivAction.setTag(null);
        this.stateView.setTag(null);
        this.labelView.setTag(null);
        this.rytNotifications.setTag(null);
        this.switchNotifications.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        // Runs last so every view field is assigned before the first rebind, which then applies
        // all inputs because of the invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: 0x20 is part of every mask tested in
                // executeBindings, so it alone forces every section to run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including invalidate-all, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // Each setter stores its value, marks its bit, notifies observers of its property id and
        // requests a rebind; executeBindings reads the stored value later.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ChannelInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setColorPalette(ThemeColorPalette Chat) {
        this.mColorPalette = Chat;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateLiveDataRegistration calls in executeBindings: 0 is
        // mute-enabled and 1 is the mute setting, and any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlags((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMuteSetting((MutableLiveData<RemoteSetting>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelFlags(MutableLiveData<Boolean> ViewModelFlags, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, sets bit 0x1 and returns true so
        // a rebind is scheduled; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMuteSetting(MutableLiveData<RemoteSetting> ViewModelMuteSetting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a change that lands during this pass sets
            // its bit again and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<RemoteSetting> viewModelMuteSetting = null;
        RemoteSetting viewModelMuteSettingValue = null;
        java.lang.String chatBackgroundColor = null;
        boolean viewModelMuteSettingValueValue = false;
        LiveData<java.lang.Boolean> viewModelMuteEnabled = null;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String chatTitleColor = null;
        java.lang.String chatAccentColor = null;
        boolean viewModelMuteEnabledValue = false;
        ChannelInfoViewModel viewModel = mViewModel;
        java.lang.String chatTextColor = null;
        ThemeColorPalette chat = mColorPalette;
        java.lang.String chatSurfaceColor = null;
        java.lang.String chatFilterColor = null;
        int viewModelMuteEnabledViewBooleanViewVISIBLEViewGONE = 0;
        java.lang.String chatSecondaryColor = null;

        // 0x27 is invalidate-all, view model, mute setting and mute enabled; any of these means
        // the LiveData must be read again.
        if ((dirtyFlags & 0x27L) != 0) {


            // 0x25 covers the visibility path. For example, a mute-enabled change alone gives
            // dirtyFlags 0x1; 0x1 & 0x25 is nonzero, so this runs, while 0x1 & 0x26 is zero, so
            // the switch block is skipped.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.muteEnabled
                        viewModelMuteEnabled = viewModel.getMuteEnabledLiveData();
                    }
                    // Registering on each pass follows a replaced view model; with a null view
                    // model null is passed, which drops the old observer for id 0.
                    updateLiveDataRegistration(0, viewModelMuteEnabled);


                    // safeUnbox turns a null value into false, so with no data the notifications
                    // row ends up GONE.
                    if (viewModelMuteEnabled != null) {
                        // read viewModel.muteEnabled.getValue()
                        viewModelMuteEnabledValue = safeUnbox(viewModelMuteEnabled.getValue());
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(viewModelMuteEnabledValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.muteEnabled.getValue() ? View.VISIBLE : View.GONE
                    viewModelMuteEnabledViewBooleanViewVISIBLEViewGONE = ((viewModelMuteEnabledValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x26L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.muteSetting
                        viewModelMuteSetting = viewModel.getMuteSettingLiveData();
                    }
                    // The same registration for id 1; it runs whenever the view model or setting
                    // may have changed, so the switch follows the current LiveData.
                    updateLiveDataRegistration(1, viewModelMuteSetting);


                    if (viewModelMuteSetting != null) {
                        // read viewModel.muteSetting.getValue()
                        viewModelMuteSettingValue = viewModelMuteSetting.getValue();
                    }


                    // A null RemoteSetting leaves the flag false, so the switch is set unchecked.
                    if (viewModelMuteSettingValue != null) {
                        // read viewModel.muteSetting.getValue().getValue()
                        viewModelMuteSettingValueValue = viewModelMuteSettingValue.getValue();
                    }
            }
        }
        // 0x30 is invalidate-all or a new palette; only then are the seven colors read.
        if ((dirtyFlags & 0x30L) != 0) {

                // With a null palette every color stays null and is still passed to
                // ViewColorBinder below.
                if (chat != null) {
                    // read chat.titleColor
                    chatTitleColor = chat.getPrimaryHeadingColor();
                    // read chat.accentColor
                    chatAccentColor = chat.getAccentPrimaryColor();
                    // read chat.textColor
                    chatTextColor = chat.getPrimaryTextColor();
                    // read chat.backgroundColor
                    chatBackgroundColor = chat.getBackgroundPrimaryColor();
                    // read chat.surfaceColor
                    chatSurfaceColor = chat.getBackgroundSecondaryColor();
                    // read chat.secondaryColor
                    chatSecondaryColor = chat.getSecondaryColor();
                    // read chat.filterColor
                    chatFilterColor = chat.getHintGreyColor();
                }
        }
        // The filter color tints most icons. The accent color tints the location icon and the four
        // text fields. The background and surface colors fill the dividers and the state view.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewColorBinder.setImageViewFilterColor(this.ivUserIcon, chatFilterColor);
            ViewColorBinder.setViewBackgroundColor(this.sectionDivider, chatBackgroundColor);
            ViewColorBinder.setImageViewFilterColor(this.ivPhoto, chatFilterColor);
            ViewColorBinder.setImageViewFilterColor(this.ivVideo, chatFilterColor);
            ViewColorBinder.setImageViewFilterColor(this.ivFile, chatFilterColor);
            ViewColorBinder.setImageViewFilterColor(this.ivLocation, chatAccentColor);
            ViewColorBinder.setViewBackgroundColor(this.divider, chatBackgroundColor);
            ViewColorBinder.setColor(this.tvTitle, chatAccentColor);
            ViewColorBinder.setColor(this.tvSubtitle, chatAccentColor);
            ViewColorBinder.setColor(this.tvCount, chatAccentColor);
            ViewColorBinder.setColor(this.tvMeta, chatAccentColor);
            ViewColorBinder.setImageViewFilterColor(this.ivChevron, chatFilterColor);
            ViewColorBinder.setImageViewFilterColor(this.ivArrow, chatFilterColor);
            ViewColorBinder.setImageViewFilterColor(this.ivAction, chatFilterColor);
            ViewColorBinder.setViewBackgroundColor(this.stateView, chatSurfaceColor);
            ViewColorBinder.setColor(this.labelView, chatTitleColor);
            ViewColorBinder.setColor(this.subtitleView, chatTextColor);
            ViewColorBinder.setColor(this.detailView, chatSecondaryColor);
        }
        // Visibility depends only on the mute-enabled path, so it uses the same 0x25 mask that
        // computed the value.
        if ((dirtyFlags & 0x25L) != 0) {
            this.rytNotifications.setVisibility(viewModelMuteEnabledViewBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // The switch state uses the 0x26 mask of the mute-setting path, so a change to
            // mute-enabled alone leaves it untouched.
            CompoundButtonBindingAdapter.setChecked(this.switchNotifications, viewModelMuteSettingValueValue);
        }
        // 0x28 is invalidate-all or a new click listener; the listener is set on the switch only,
        // and a null listener is passed through as is.
        if ((dirtyFlags & 0x28L) != 0) {
            this.switchNotifications.setOnClickListener(clickListener);
        }
    }
}
