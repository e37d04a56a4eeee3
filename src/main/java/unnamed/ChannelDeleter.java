/*
 * Deletes one channel over the network and, in the save step, clears locally stored channel rows
 * keyed by the same id. The constructor builds an anonymous NetworkOnlyResource whose createCall
 * asks the content API to delete the channel and whose saveCallResult logs and clears the
 * database. Callers observe the outcome through getDeletionResult, which exposes that resource's
 * LiveData.
 */
package unnamed;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChannelDeleter {

    public NetworkOnlyResource<Void> networkBoundResource;

    @NotNull
    public final String getChannelId() {
        return this.channelId;
    }

    @NotNull
    public String channelId;

    @NotNull
    public final LiveData<Resource<Void>> getDeletionResult() {
        LiveData<Resource<Void>> result = this.networkBoundResource.asLiveData();
        return result;
    }

    public ChannelDeleter(@NotNull final AppExecutors appExecutors, @NotNull final ChannelDatabase db, @NotNull final ContentApi channelService, @NotNull String channelId) {
        this.channelId = channelId;
        // Both callbacks read channelId through the outer getter, so they use the id assigned just
        // above, or any later value written to the public field.
        this.networkBoundResource = new NetworkOnlyResource<Void>(appExecutors) {

            @Override
            public void saveCallResult(@Nullable Void result) {
                Logger2.info("Successfully delete channel, channelUuid=%s", ChannelDeleter.this.getChannelId());
                // The same id used for the delete request is handed to clearWorkspaceChannels, so
                // the local cleanup is scoped by that id.
                db.channelDao().clearWorkspaceChannels(ChannelDeleter.this.getChannelId());
            }

            @Override
            @NotNull
            public LiveData<ApiResult<Void>> createCall() {
                LiveData<ApiResult<Void>> call = channelService.deleteChannel(ChannelDeleter.this.getChannelId());
                return call;
            }
        };
    }

}
