/*
 * Deletes one channel follower by building a DeleteFollowerResource from the given executors,
 * database, service and follower uuid, then hands back the LiveData of its Resource so a caller
 * can watch the delete.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;

import org.jetbrains.annotations.NotNull;

public final class ChannelFollowerDeleter {
    public NetworkOnlyResource<Void> networkBoundResource;

    public ChannelFollowerDeleter(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db,
            @NotNull ContentApi channelService, @NotNull String channelFollowerUuid) {
        networkBoundResource = new DeleteFollowerResource(db, channelFollowerUuid, channelService, appExecutors,
                appExecutors);
    }

    @NotNull
    public final LiveData<Resource<Void>> deleteFollower() {
        return networkBoundResource.asLiveData();
    }
}
