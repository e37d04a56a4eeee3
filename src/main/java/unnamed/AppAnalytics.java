package unnamed;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

/**
 * Analytics of the main screen and the profile: the selected tab and taps on the profile icon and
 * picture, sent through the app's event logger (which honours the user's analytics opt-in).
 */
public class AppAnalytics {

    @NotNull
    public final EventLogger eventLogger;

    public AppAnalytics(@NotNull EventLogger eventLogger) {
        this.eventLogger = eventLogger;
    }

    /** The tab the user switched to: "chats", "channels" or "notifications". */
    public void setTabName(@NotNull String tabName) {
        Bundle params = new Bundle();
        params.putString("tab_name", tabName);
        eventLogger.logEvent("tab_selected", params);
    }

    public void trackProfileClick() {
        eventLogger.logEvent("profile_click", null);
    }

    public void logProfilePictureTapped() {
        eventLogger.logEvent("profile_picture_tapped", null);
    }
}
