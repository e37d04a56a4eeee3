/*
 * Holds the state of a notification settings screen. The constructor loads the settings list from
 * the repository and feeds it into masterSetting through a mediator. That mediator picks out the
 * mute-all setting as the master switch, records whether the setting was found, and maps the
 * resource status onto the loading flag. updateSetting changes a setting's value and returns the
 * repository's result for it, and setNotificationsEnabled changes the master setting and posts it
 * again.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.RemoteSettingReference;
import com.l4b.app.repository.constant.Status;
import com.l4b.app.repository.models.RemoteSetting;
import com.l4b.app.repository.models.RemoteSettingsHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationSettingsViewModel extends ViewModel {

    @NotNull
    public final RemoteSettingsRepository settingsRepo;
    /**
     * Fetched once in the constructor and observed only through masterSetting, so the list is
     * observed only while masterSetting has an active observer.
     */
    @NotNull
    public final LiveData<Resource<List<RemoteSetting>>> remoteSettingsList;
    @NotNull
    public final MediatorLiveData<RemoteSetting> masterSetting;


    /**
     * Becomes true when a list containing the mute-all setting arrives and false when a list
     * without it arrives; it stays unchanged while the list data is null.
     */
    @NotNull
    public final MutableLiveData<Boolean> notificationsEnabled;
    /**
     * True while the list resource reports LOADING, and false once it reports SUCCESS or ERROR.
     */
    @NotNull
    public final MutableLiveData<Boolean> loading;

    @NotNull
    public final MediatorLiveData<RemoteSetting> getMasterSetting() {
        return this.masterSetting;
    }

    /**
     * Each call returns a new mediator. When switchToUpdate holds a setting, its value is set to
     * enable and every repository result for that setting is forwarded; otherwise an error
     * resource with null data is posted.
     */
    @NotNull
    public final MediatorLiveData<Resource<RemoteSettingsHolder>> updateSetting(boolean enable, @NotNull MediatorLiveData<RemoteSetting> switchToUpdate) {
        RemoteSetting setting;
        Intrinsics.checkNotNullParameter(switchToUpdate, "switchToUpdate");
        MediatorLiveData<Resource<RemoteSettingsHolder>> result = new MediatorLiveData<>();
        if (switchToUpdate.getValue() != null) {
            Object value = switchToUpdate.getValue();
            if (value == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkNotNullExpressionValue(value, "switchToUpdate.value!!");
            setting = (RemoteSetting) value;
            // The setting is changed before it is passed to getSettingHolder, so the repository
            // receives the new value.
            setting.setValue(enable);
            LiveData settingHolder = this.settingsRepo.getSettingHolder(setting);
            // The source is never removed, so later values from settingHolder keep being forwarded
            // for as long as result is observed.
            result.addSource(settingHolder, new ForwardingObserver(result));
        } else {
            // Posted rather than set, so the error reaches observers on the main thread after this
            // method has returned.
            result.postValue(Resource.error("Something went wrong. Please try again later.", null));
        }

        return result;
    }

    /**
     * Does nothing until a master setting has been found; otherwise it changes that setting's
     * value and posts the same object so that masterSetting observers are notified.
     */
    public final void setNotificationsEnabled(boolean enabled) {
        if (this.masterSetting.getValue() != null) {
            Object value = this.masterSetting.getValue();
            if (value == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkNotNullExpressionValue(value, "notificationsEnabledMaster.value!!");
            RemoteSetting setting = (RemoteSetting) value;
            setting.setValue(enabled);
            this.masterSetting.postValue(setting);
        }

    }

    @NotNull
    public final MutableLiveData<Boolean> getLoading() {
        return this.loading;
    }


    @NotNull
    public final MutableLiveData<Boolean> getNotificationsEnabled() {
        return this.notificationsEnabled;
    }

    public NotificationSettingsViewModel(@NotNull RemoteSettingsRepository settingsRepo) {
        super();
        Intrinsics.checkNotNullParameter(settingsRepo, "settingsRepo");
        this.settingsRepo = settingsRepo;
        this.remoteSettingsList = this.settingsRepo.getSettings();
        this.masterSetting = new MediatorLiveData<>();
        this.notificationsEnabled = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        this.masterSetting.addSource(this.remoteSettingsList, new Observer<Resource<List<RemoteSetting>>>() {
            @Override
            public void onChanged(Resource<List<RemoteSetting>> it) {
                // When data is null, the master setting and the enabled flag keep their earlier
                // values; only the loading flag below changes.
                List<RemoteSetting> settings = it.data;
                if (settings != null) {
                    // The "mute all notifications" setting acts as the master switch.
                    RemoteSetting muteAllSetting = null;
                    // Takes the first setting whose reference is MUTE_ALL_NOTIFICATIONS; any later
                    // matches are ignored.
                    for (RemoteSetting setting : settings) {
                        if (setting.getReference() == RemoteSettingReference.MUTE_ALL_NOTIFICATIONS) {
                            muteAllSetting = setting;
                            break;
                        }
                    }
                    if (muteAllSetting != null) {
                        NotificationSettingsViewModel.this.getMasterSetting().postValue(muteAllSetting);
                        NotificationSettingsViewModel.this.getNotificationsEnabled().postValue(true);
                    } else {
                        NotificationSettingsViewModel.this.getNotificationsEnabled().postValue(false);
                    }
                }

                Status status = it.status;
                switch (status) {
                    case SUCCESS:
                    case ERROR:
                        NotificationSettingsViewModel.this.getLoading().postValue(false);
                        break;
                    case LOADING:
                        NotificationSettingsViewModel.this.getLoading().postValue(true);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
