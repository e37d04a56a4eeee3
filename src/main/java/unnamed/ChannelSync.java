package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.l4b.app.repository.db.ChannelDatabase;

import org.jetbrains.annotations.NotNull;

/**
 * The launcher badge controller: the number of the current workspace's unread notifications and
 * unseen calls, counted again on the disk executor whenever a screen changes them (updateBadge).
 * Android has no launcher badge number of its own; the count is posted for what shows it.
 */
public final class ChannelSync {
    @NotNull
    public final DiskNetworkMainExecutors appExecutors;
    @NotNull
    public final WorkspaceRepository workspaceRepo;
    @NotNull
    public final ChannelDatabase channelDb;
    public final MutableLiveData<Integer> badgeCount = new MutableLiveData<>();

    public ChannelSync(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull WorkspaceRepository workspaceRepo,
            @NotNull ChannelDatabase channelDb) {
        this.appExecutors = appExecutors;
        this.workspaceRepo = workspaceRepo;
        this.channelDb = channelDb;
    }

    public void updateBadge() {
        appExecutors.diskIO().execute(() -> {
            String workspaceUuid = workspaceRepo.getCachedWorkspaceUuid();
            int count = 0;
            if (workspaceUuid != null) {
                Integer notifications = channelDb.notificationDao().getBadgeCount(workspaceUuid);
                Integer calls = channelDb.callLogDao().getCallCount(workspaceUuid);
                count = (notifications != null ? notifications : 0) + (calls != null ? calls : 0);
            }
            badgeCount.postValue(count);
        });
    }

    @NotNull
    public LiveData<Integer> getBadgeCount() {
        return badgeCount;
    }
}
