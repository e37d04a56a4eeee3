/*
 * Stores notifications in the database's notification table and scopes every query to the current
 * workspace. The two observing methods return a mediator that follows the workspace uuid; on each
 * change, it swaps its database source for one belonging to the new workspace. The one-shot
 * methods run on the disk executor, and those that read the cached workspace uuid there do nothing
 * when it is null. getNotifications hands its result back on the main thread.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.Action;
import com.l4b.app.repository.models.Notification;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The notifications store over the app database's Notification table, scoped to the current
 * workspace as the call log repository is; writes run on the disk executor.
 */
public final class ChannelCache implements CacheStore {
    @NotNull
    public final DiskNetworkMainExecutors appExecutors;
    @NotNull
    public final ChannelDatabase channelDb;
    @NotNull
    public final WorkspaceRepository workspaceRepo;

    public ChannelCache(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase channelDb,
            @NotNull WorkspaceRepository workspaceRepo) {
        this.appExecutors = appExecutors;
        this.channelDb = channelDb;
        this.workspaceRepo = workspaceRepo;
    }

    @NotNull
    @Override
    public LiveData<Integer> observeNotificationCount() {
        MediatorLiveData<Integer> result = new MediatorLiveData<>();
        result.addSource(workspaceRepo.observeWorkspaceUuid(), new Observer<String>() {
            // A per-call holder of the database source now feeding result, so a workspace switch
            // can detach it.
            private LiveData<Integer> current = null;

            @Override
            public void onChanged(String uuid) {
                if (current != null) {
                    // Detaching first keeps counts of the previous workspace from reaching result.
                    result.removeSource(current);
                }
                if (uuid == null) {
                    result.postValue(0);
                } else {
                    current = channelDb.notificationDao().getBadgeCountLive(uuid);
                    result.addSource(current, result::postValue);
                }
            }
        });
        return result;
    }

    @NotNull
    @Override
    public LiveData<List<Notification>> loadNotifications(@Nullable Integer limit, boolean filterByDate, int days) {
        MediatorLiveData<List<Notification>> result = new MediatorLiveData<>();
        result.addSource(workspaceRepo.observeWorkspaceUuid(), new Observer<String>() {
            private LiveData<List<Notification>> current = null;

            @Override
            public void onChanged(String uuid) {
                if (current != null) {
                    result.removeSource(current);
                    // Reset so that a null uuid below leaves no stale source to remove on the next
                    // change.
                    current = null;
                }
                if (uuid == null) {
                    result.postValue(Collections.emptyList());
                    return;
                }
                // Zero means no lower date bound. Example: with filterByDate and days 7, since
                // becomes the current time minus seven days in milliseconds; with days 0 or a
                // false flag, it stays 0.
                long since = 0L;
                if (filterByDate && days > 0) {
                    Calendar calendarPast = Calendar.getInstance();
                    calendarPast.add(Calendar.DATE, -days);
                    since = calendarPast.getTimeInMillis();
                }
                NotificationDao dao = channelDb.notificationDao();
                // A null limit picks the unlimited query; otherwise at most limit rows come back.
                current = limit == null ? dao.getNotifications(uuid, since) : dao.getNotifications(uuid, limit, since);
                result.addSource(current, result::postValue);
            }
        });
        return result;
    }

    @Override
    public void clearNotifications() {
        appExecutors.diskIO().execute(() -> {
            // The uuid is read on the disk thread; without a workspace, nothing is cleared.
            String workspaceUuid = workspaceRepo.getCachedWorkspaceUuid();
            if (workspaceUuid != null) {
                channelDb.notificationDao().clearBadgeByWorkspace(workspaceUuid);
            }
        });
    }

    @Override
    public void getNotifications(@NotNull Callback<List<Notification>> callback) {
        appExecutors.diskIO().execute(() -> {
            String workspaceUuid = workspaceRepo.getCachedWorkspaceUuid();
            List<Notification> notifications = workspaceUuid == null ? Collections.emptyList()
                    : channelDb.notificationDao().getBadgeNotifications(workspaceUuid);
            // The list was read on the disk thread; only the callback runs on the main thread.
            appExecutors.mainThread().execute(() -> callback.onResponse(notifications));
        });
    }

    @Override
    public void removeNotification(@NotNull Notification notification) {
        // Deletes the given row directly, with no workspace check.
        appExecutors.diskIO().execute(() -> channelDb.notificationDao().delete(notification));
    }

    @Override
    public void removeNotification(@NotNull String modelUuid) {
        appExecutors.diskIO().execute(() -> {
            String workspaceUuid = workspaceRepo.getCachedWorkspaceUuid();
            if (workspaceUuid == null) {
                return;
            }
            NotificationDao dao = channelDb.notificationDao();
            // Only unread notifications are scanned. Each one whose action names modelUuid is
            // deleted on its own, and one with no action is skipped.
            for (Notification notification : dao.getBadgeNotifications(workspaceUuid)) {
                Action action = notification.getAction();
                if (action != null && modelUuid.equals(action.getModelUuid())) {
                    dao.delete(notification);
                }
            }
        });
    }

    @Override
    public void markAsRead(@NotNull Notification notification) {
        // Clears the badge by id rather than deleting the row.
        appExecutors.diskIO().execute(() -> channelDb.notificationDao().clearBadge(notification.getId()));
    }

    @Override
    public void clear() {
        // Keeping the latest 0 rows deletes them all.
        appExecutors.diskIO().execute(() -> channelDb.notificationDao().deleteExceptLatest(0));
    }
}
