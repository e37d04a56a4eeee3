package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.models.Notification;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The notifications kept for the notifications tab (ChannelCache keeps them in the app database):
 * the unread count, the list, marking read and removing.
 */
public interface CacheStore {
    /** Unread (badged) notifications of the current workspace; 0 without a workspace. */
    @NotNull
    LiveData<Integer> observeNotificationCount();

    /**
     * The current workspace's notifications, newest first: at most limit of them (all with null),
     * and with filterByDate only those of the last days days.
     */
    @NotNull
    LiveData<List<Notification>> loadNotifications(@Nullable Integer limit, boolean filterByDate, int days);

    /** Marks every notification of the current workspace read. */
    void clearNotifications();

    /** Hands the current workspace's unread notifications to the callback on the main thread. */
    void getNotifications(@NotNull Callback<List<Notification>> callback);

    void removeNotification(@NotNull Notification notification);

    /** Removes the unread notifications about one object (a channel or a post), by its uuid. */
    void removeNotification(@NotNull String modelUuid);

    void markAsRead(@NotNull Notification notification);

    /** Deletes every stored notification. */
    void clear();
}
