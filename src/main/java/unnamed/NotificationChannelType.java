/*
 * Lists the app's notification channels, each carrying a key, a user-facing title and description,
 * an importance level taken from NotificationManagerCompat, and an enabled flag, all exposed
 * through plain getters.
 */
package unnamed;

import androidx.core.app.NotificationManagerCompat;

import org.jetbrains.annotations.NotNull;

public enum NotificationChannelType {

    /**
     * IN_CALL and TAG_ME are the only entries with enabled false, and IN_CALL is the only one with
     * low importance.
     */
    DEFAULT("default", "default", "default", NotificationManagerCompat.IMPORTANCE_DEFAULT, true),
    IN_CALL("in_call", "In call", "In call", NotificationManagerCompat.IMPORTANCE_LOW, false),
    CHANNEL_NOTIFICATIONS("channel_notifications", "Channel notifications", "Channel notifications", NotificationManagerCompat.IMPORTANCE_HIGH, true),
    CHAT("chat", "Messages", "Chat messages", NotificationManagerCompat.IMPORTANCE_HIGH, true),
    TAG_ME("tagme", "Tag me", "Tag me", NotificationManagerCompat.IMPORTANCE_DEFAULT, false),
    INCOMING_CALL("incoming_call", "Calling", "Incoming call", NotificationManagerCompat.IMPORTANCE_HIGH, true),
    JOB_SERVICE("job_content_feed", "Example App", "Downloading content feed", NotificationManagerCompat.IMPORTANCE_HIGH, true),
    ;

    @NotNull
    public final String key;
    @NotNull
    public final String title;
    @NotNull
    public final String description;
    /**
     * Holds one of the NotificationManagerCompat importance constants; the entries use LOW,
     * DEFAULT and HIGH.
     */
    public final int importance;
    public final boolean enabled;

    NotificationChannelType(String key, String title, String description, int importance, boolean enabled) {
        this.key = key;
        this.title = title;
        this.description = description;
        this.importance = importance;
        this.enabled = enabled;
    }

    @NotNull
    public final String getKey() {
        return key;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    @NotNull
    public final String getDescription() {
        return description;
    }

    public final int getImportance() {
        return importance;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
