/*
 * Deletes one channel follower through a NetworkOnlyResource. createCall supplies the service
 * request that deletes the follower by uuid, and saveCallResult removes the row with that same
 * uuid through the channel follower DAO. The Void item is never read, so only the stored uuid
 * decides which row is removed. Only the second executors argument is handed to the superclass.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeleteFollowerResource extends NetworkOnlyResource<Void> {
    public final ChannelDatabase database;
    public final String channelFollowerUuid;
    public final ContentApi channelService;

    public DeleteFollowerResource(ChannelDatabase database, String channelFollowerUuid, ContentApi channelService,
            DiskNetworkMainExecutors appExecutors, DiskNetworkMainExecutors resourceExecutors) {
        super(resourceExecutors);
        this.database = database;
        this.channelFollowerUuid = channelFollowerUuid;
        this.channelService = channelService;
    }

    /**
     * Deletes the follower from the local database.
     *
     * @param item the result of the network call
     */
    @Override
    public void saveCallResult(@Nullable Void item) {
        database.channelFollowerDao().delete(channelFollowerUuid);
    }

    /**
     * Returns the network call that deletes the follower.
     */
    @Override
    @NotNull
    public LiveData<ApiResult<Void>> createCall() {
        return channelService.deleteChannelFollower(channelFollowerUuid);
    }
}
