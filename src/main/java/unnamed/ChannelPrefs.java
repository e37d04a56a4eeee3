/*
 * Per-channel settings live in a private SharedPreferences file named after the channel uuid, and
 * notifications count as enabled until that file stores false.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class ChannelPrefs {

    public static SharedPreferences getChannelPrefs(Context context, String channelUuid) {
        return context.getSharedPreferences(ChannelPrefs.getChannelKey(channelUuid), Context.MODE_PRIVATE);
    }

    /**
     * For uuid "abc" the file name is "channel_abc".
     */
    public static String getChannelKey(String channelUuid) {
        return "channel_" + channelUuid;
    }

    public static Boolean getNotificationsEnabled(Context context, String channelUuid) {
        return getChannelPrefs(context, channelUuid).getBoolean("PREFS_KEY_CHANNEL_NOTIFICATIONS_ENABLED", true);
    }

}
