/*
 * Abstract data-binding class for a layout with a loading animation, a settings container and a
 * master notifications switch. It exposes those three views as final fields and holds three
 * binding variables whose getters read protected fields that only subclass setters assign.
 */
package unnamed;

import android.view.View;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of fragment_notification_settings_new, the notifications master switch (SettingItemBinding
 * builds it): NotificationSettingsFragment sets the variables colorPalette,
 * notificationsSettingsViewModel and listener (the switch's click) and reads the switch.
 */
public abstract class SettingItemBindingBase extends ViewDataBinding {
    public final LottieAnimationView loadingAnimation;
    public final ConstraintLayout settingsContainer;
    public final Switch switchNotificationsMaster;

    protected ThemeColorPalette mColorPalette;
    protected NotificationSettingsViewModel mNotificationsSettingsViewModel;
    protected View.OnClickListener mListener;

    /**
     * localFieldCount is passed on to ViewDataBinding as the number of observable fields the
     * binding tracks; the views are stored exactly as the caller supplies them.
     */
    protected SettingItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            LottieAnimationView loadingAnimation, ConstraintLayout settingsContainer, Switch switchNotificationsMaster) {
        super(bindingComponent, root, localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.settingsContainer = settingsContainer;
        this.switchNotificationsMaster = switchNotificationsMaster;
    }

    public ThemeColorPalette getColorPalette() {
        return mColorPalette;
    }

    public NotificationSettingsViewModel getNotificationsSettingsViewModel() {
        return mNotificationsSettingsViewModel;
    }

    public View.OnClickListener getListener() {
        return mListener;
    }

    /**
     * Each abstract setter must write its matching protected field, or the getter above keeps
     * returning the previous value, which starts as null.
     */
    public abstract void setColorPalette(ThemeColorPalette colorPalette);

    public abstract void setNotificationsSettingsViewModel(NotificationSettingsViewModel viewModel);

    public abstract void setListener(View.OnClickListener listener);
}
