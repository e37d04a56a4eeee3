/*
 * Binds one settings row to a NotificationSettingsViewModel, a ThemeColorPalette and a click
 * listener. Setters and three LiveData observers each OR a bit into dirtyFlags (0x1 loading, 0x2
 * master setting, 0x4 notifications enabled, 0x8 view model, 0x10 palette, 0x40 listener, 0x80
 * full rebind). executeBindings takes and clears those bits and updates only the views whose mask
 * matches. The view model's LiveData are registered during the passes that read them, so later
 * value changes come back through onFieldChange and set their bits.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.l4b.app.repository.models.RemoteSetting;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

public class SettingItemBinding extends SettingItemBindingBase {

    /**
     * With no included layouts and no id-only views, mapBindings locates all views without extra
     * tables.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView descriptionText;
    public final ImageView leadingIcon;
    public final ImageView trailingIcon;
    /**
     * Pending-change bits; after construction every read and write holds this object's lock.
     */
    public long dirtyFlags;

    public SettingItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includedLayouts, viewsWithIds));
    }

    public SettingItemBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // 3 is the number of observable slots, matching the LiveData registrations 0 to 2 made in
        // executeBindings; slots 5, 1 and 3 go to the base class.
        super(bindingComponent, view, 3, (LottieAnimationView) objArr[5], (ConstraintLayout) objArr[1], (Switch) objArr[3]);
        this.dirtyFlags = -1;
        this.loadingAnimation.setTag(null);
        this.settingsContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) objArr[2];
        this.titleText.setTag(null);
        this.descriptionText = (TextView) objArr[4];
        this.descriptionText.setTag(null);
        this.leadingIcon = (ImageView) objArr[6];
        this.leadingIcon.setTag(null);
        this.trailingIcon = (ImageView) objArr[7];
        this.trailingIcon.setTag(null);
        this.switchNotificationsMaster.setTag(null);
        setRootTag(view);
        // Called after every view field is assigned, since the rebind it asks for reads them.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 lies in every mask executeBindings tests, so this bit alone redraws every view.
            this.dirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * The first argument is the registration slot from updateLiveDataRegistration: 0 loading, 1
     * master setting, 2 notifications enabled; other slots are ignored.
     */
    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                return onEnabledChanged((MutableLiveData<Boolean>) obj, i2);
            case 1:
                return onSettingChanged((MediatorLiveData<RemoteSetting>) obj, i2);
            case 2:
                return onCheckedChanged((MutableLiveData<Boolean>) obj, i2);
            default:
                return false;
        }
    }
    /**
     * Handles slot 0, the loading LiveData: field id 0, which LiveData changes report, sets bit
     * 0x1, and returning true tells the caller a rebind is needed.
     */
    public final boolean onEnabledChanged(MutableLiveData<Boolean> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the master setting, maps to bit 0x2 by the same rule.
     */
    public final boolean onSettingChanged(MediatorLiveData<RemoteSetting> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the notifications-enabled LiveData, maps to bit 0x4.
     */
    public final boolean onCheckedChanged(MutableLiveData<Boolean> liveData, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        long j;
        int i;
        boolean z;
        int i2;
        // Take and clear the bits under the lock, so changes arriving during the pass are kept for
        // the next one.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NotificationSettingsViewModel notificationSettingsViewModel = this.mNotificationsSettingsViewModel;
        ThemeColorPalette themeColorPalette = this.mColorPalette;
        View.OnClickListener onClickListener = this.mListener;
        // 0x8f is the union of the three LiveData masks below, each being its own bit plus the
        // view-model bit 0x8 and the full-rebind bit 0x80.
        if ((j & 0x8f) != 0) {
            long j2 = j & 0x89;
            if (j2 != 0) {
                LiveData<Boolean> liveData;
                if (notificationSettingsViewModel != null) {
                    liveData = notificationSettingsViewModel.getLoading();
                } else {
                    liveData = null;
                }
                // Registering in slot 0 observes the current view model's loading LiveData; a null
                // view model registers null, so nothing is observed there.
                updateLiveDataRegistration(0, liveData);
                // A null LiveData or null value unboxes to false, so with no view model the
                // animation gets 8 (GONE), while true gives 0 (VISIBLE).
                boolean a = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
                if (j2 != 0) {
                    if (a) {
                        j |= 0x800L;
                    } else {
                        j |= 0x400L;
                    }
                }
                if (a) {
                    i = 0;
                } else {
                    i = 0x8;
                }
            } else {
                i = 0;
            }
            if ((j & 0x8a) != 0) {
                LiveData<RemoteSetting> liveData2;
                if (notificationSettingsViewModel != null) {
                    liveData2 = notificationSettingsViewModel.getMasterSetting();
                } else {
                    liveData2 = null;
                }
                updateLiveDataRegistration(1, liveData2);
                RemoteSetting remoteSetting;
                if (liveData2 != null) {
                    remoteSetting = liveData2.getValue();
                } else {
                    remoteSetting = null;
                }
                // A missing setting leaves the switch unchecked.
                if (remoteSetting != null) {
                    z = remoteSetting.getValue();
                } else {
                    z = false;
                }
            } else {
                z = false;
            }
            long j3 = j & 0x8c;
            if (j3 != 0) {
                LiveData<Boolean> liveData3;
                if (notificationSettingsViewModel != null) {
                    liveData3 = notificationSettingsViewModel.getNotificationsEnabled();
                } else {
                    liveData3 = null;
                }
                updateLiveDataRegistration(2, liveData3);
                boolean a2 = ViewDataBinding.safeUnbox(liveData3 != null ? liveData3.getValue() : null);
                if (j3 != 0) {
                    if (a2) {
                        j |= 0x200L;
                    } else {
                        j |= 0x100L;
                    }
                }
                // The settings container is shown only when notifications are enabled; null counts
                // as disabled.
                if (a2) {
                    i2 = 0;
                } else {
                    i2 = 0x8;
                }
            } else {
                i2 = 0;
            }
        } else {
            i = 0;
            z = false;
            i2 = 0;
        }
        // 0x90 is the palette bit 0x10 plus full rebind; a null palette leaves all five colors
        // null.
        long j4 = j & 0x90;
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        if (j4 != 0 && themeColorPalette != null) {
            str = themeColorPalette.getPrimaryTextColor();
            str2 = themeColorPalette.getTextTertiaryColor();
            str3 = themeColorPalette.getBackgroundSecondaryColor();
            str4 = themeColorPalette.getHintGreyColor();
            str5 = themeColorPalette.getBackgroundPrimaryColor();
        } else {
            str5 = null;
            str = null;
            str2 = null;
            str3 = null;
            str4 = null;
        }
        long j5 = j & 0xc0;
        if ((j & 0x89) != 0) {
            this.loadingAnimation.setVisibility(i);
        }
        if ((j & 0x8c) != 0) {
            this.settingsContainer.setVisibility(i2);
        }
        // settingsContainer takes the primary background while the root takes the secondary; both
        // icons get the hint grey filter.
        if (j4 != 0) {
            ViewColorBinder.setConstraintLayoutBackgroundColor(this.settingsContainer, str5);
            ViewColorBinder.setConstraintLayoutBackgroundColor(this.rootLayout, str3);
            ViewColorBinder.setTextViewTextColor(this.titleText, str);
            ViewColorBinder.setTextViewTextColor(this.descriptionText, str2);
            ViewColorBinder.setImageViewFilterColor(this.leadingIcon, str4);
            ViewColorBinder.setImageViewFilterColor(this.trailingIcon, str4);
        }
        if ((j & 0x8a) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchNotificationsMaster, z);
        }
        // The listener goes to the switch only; a null listener clears it.
        if (j5 != 0) {
            this.switchNotificationsMaster.setOnClickListener(onClickListener);
        }
    }

    /**
     * Each setter stores its value, sets its bit under the lock, announces the property id and
     * requests a rebind: listener 0x40, view model 0x8, palette 0x10.
     */
    @Override
    public void setListener(View.OnClickListener clickListener) {
        this.mListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * A new view model sets 0x8, which lies in all three LiveData masks, so every LiveData is
     * re-read and re-registered from it.
     */
    @Override
    public void setNotificationsSettingsViewModel(NotificationSettingsViewModel notificationSettingsViewModel) {
        this.mNotificationsSettingsViewModel = notificationSettingsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setColorPalette(ThemeColorPalette themeColorPalette) {
        this.mColorPalette = themeColorPalette;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
}
