package unnamed;

import android.content.Context;

import com.latch.app.R;

/**
 * Developer option: a tap makes the tutorials of the chats, channels and profile show again.
 */
public class ResetOnboardingOption extends DeveloperOptionBase {

    public ResetOnboardingOption(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.developer_option_title_reset_onboarding);
    }

    @Override
    public Boolean onSelected() {
        SharedPreferencesManager.setChatTutorialShown(context, false);
        SharedPreferencesManager.setChannelTutorialShown(context, false);
        SharedPreferencesManager.setProfileTutorialShown(context, false);
        return true;
    }
}
