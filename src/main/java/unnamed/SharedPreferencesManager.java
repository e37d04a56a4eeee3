package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

/**
 * The app's small settings kept on the device: server URL, chat background, ringtone, drafts,
 * open tab, tutorial flags and the media settings of the settings screens. The auto-download and
 * notification keys are those the settings screens write into the default preferences.
 */
public final class SharedPreferencesManager {
    private static final String NAME = "link_preferences";

    private SharedPreferencesManager() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences defaults(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The stored server URL, or the build's default when none (or a reset) was stored. */
    public static String getCurrentServer(Context context) {
        String url = getServerUrl(context);
        return url == null || url.isEmpty() ? BuildConfig.SERVER_URL : url;
    }

    /** The URL the developer option stored; empty after a reset. */
    public static String getServerUrl(Context context) {
        return prefs(context).getString("server_url", "");
    }

    /** type 0 stores the given URL; any other type resets to the build's default. */
    public static void setServerUrl(Context context, int type, String value) {
        prefs(context).edit().putString("server_url", type == 0 ? value : "").apply();
    }

    public static void setRegistrationComplete(Context context, boolean complete) {
        prefs(context).edit().putBoolean("registration_complete", complete).apply();
    }

    /** Set once onboarding has stored the user's preferences for the workspace. */
    public static void setPreferences(Context context, boolean set) {
        prefs(context).edit().putBoolean("preferences_set", set).apply();
    }

    public static void saveTab(Context context, int tab) {
        prefs(context).edit().putInt("tab", tab).apply();
    }

    public static int loadTab(Context context) {
        return prefs(context).getInt("tab", 0);
    }

    /** 0 is the custom image, 1 to 13 the built-in backgrounds. */
    public static void setBackgroundIndex(Context context, int index) {
        saveChatBackground(context, index);
    }

    /** -1 clears the choice. */
    public static void saveChatBackground(Context context, int index) {
        prefs(context).edit().putInt("chat_background", index).apply();
    }

    public static int getWallpaperType(Context context) {
        return prefs(context).getInt("chat_background", -1);
    }

    public static void setChatBackgroundUri(Context context, String uri) {
        prefs(context).edit().putString("chat_background_uri", uri).apply();
    }

    public static Uri getWallpaperUri(Context context) {
        String uri = prefs(context).getString("chat_background_uri", null);
        return uri == null ? null : Uri.parse(uri);
    }

    /** 0 when no ringtone was chosen. */
    public static int getRingtoneResId(Context context) {
        return prefs(context).getInt("ringtone_res_id", 0);
    }

    public static void setRingtoneResId(Context context, int resId) {
        prefs(context).edit().putInt("ringtone_res_id", resId).apply();
    }

    public static boolean isSoundEnabled(Context context) {
        return defaults(context).getBoolean("key_notification_sound", true);
    }

    /** -1 is the system's default notification sound. */
    public static int getSoundId(Context context) {
        return defaults(context).getInt("key_notification_sound_id", -1);
    }

    public static boolean isNotificationDisabled(Context context) {
        return !defaults(context).getBoolean("key_notifications_enabled", true);
    }

    public static void saveDraft(Context context, String roomId, String text) {
        prefs(context).edit().putString("draft_" + roomId, text).apply();
    }

    public static String getDraft(Context context, String roomId) {
        return prefs(context).getString("draft_" + roomId, "");
    }

    public static boolean isProfileTutorialShown(Context context) {
        return prefs(context).getBoolean("tutorial_profile", false);
    }

    public static void setProfileTutorialShown(Context context, boolean shown) {
        prefs(context).edit().putBoolean("tutorial_profile", shown).apply();
    }

    public static boolean isChatTutorialShown(Context context) {
        return prefs(context).getBoolean("tutorial_chat", false);
    }

    public static void setChatTutorialShown(Context context, boolean shown) {
        prefs(context).edit().putBoolean("tutorial_chat", shown).apply();
    }

    public static boolean isChannelTutorialShown(Context context) {
        return prefs(context).getBoolean("tutorial_channel", false);
    }

    public static void setChannelTutorialShown(Context context, boolean shown) {
        prefs(context).edit().putBoolean("tutorial_channel", shown).apply();
    }

    /** The image quality to load ("low", "med" or "hig"). */
    public static String getLanguage(Context context) {
        return defaults(context).getString("pref_image_quality", "med");
    }

    public static String getImageAutoDownloadSetting(Context context) {
        return defaults(context).getString("pref_image_download_settings", "1");
    }

    public static String getVideoAutoDownloadSetting(Context context) {
        return defaults(context).getString("pref_video_download_settings", "0");
    }

    public static String getFileAutoDownloadSetting(Context context) {
        return defaults(context).getString("pref_files_download_settings", "1");
    }
}
