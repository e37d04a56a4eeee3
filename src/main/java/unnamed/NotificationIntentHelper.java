/*
 * Builds an IntentDispatcher for a notification intent with a NotificationCallback attached. It
 * returns null when notifications are disabled in preferences or when building fails.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class NotificationIntentHelper {
    public static String titleKey = "extra_title";
    public static String descriptionKey = "extra_description";
    public static String badgeKey = "extra_badge";
    public static String persistKey = "extra_persist";
    public static String displayedKey = "extra_displayed";
    public static String workspaceUuidKey = "extra_workspace_uuid";
    public static String expiresAtKey = "extra_expires_at";
    public static String createdAtKey = "extra_created_at";
    public static String actionKey = "extra_action";

    public static IntentDispatcher buildNotification(Context context, Intent intent) {
        IntentDispatcher.Builder builder = new IntentDispatcher.Builder(context, intent);
        try {
            // This check runs after the builder is created but before the callback is added, so a
            // disabled setting returns null without calling build.
            if (SharedPreferencesManager.isNotificationDisabled(context)) return null;

            builder.addCallback(new NotificationCallback(context));

            return builder.build();
        } catch (Exception exception) {
            Logger2.logException(exception);
        }
        return null;
    }
}
