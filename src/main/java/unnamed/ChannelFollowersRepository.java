/*
 * Supplies a paged list of a channel's followers, fetched from the content API page by page and
 * written into the channel database. The constructor builds one PagedResource whose callbacks
 * capture the channel uuid, role, state and query filters. The public methods forward to that
 * resource: fetchMore asks it for the next page, refresh restarts it, and getCollection exposes
 * its result LiveData. Network pages are requested on every load, sorted by first name, and each
 * non-empty page is stored, with page one marking the stored followers for regeneration.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.constant.ChannelFollowerRole;
import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.constant.SortType;
import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.ChannelFollower;
import com.l4b.app.repository.models.Collection;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import androidx.lifecycle.MutableLiveData;
import kotlin.NotImplementedError;

public final class ChannelFollowersRepository implements PagedCollectionSource<ChannelFollower> {
    public PagedResource<ChannelFollower> networkResource;
    @NotNull
    public final String channelUuid;

    public ChannelFollowersRepository(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull final ChannelDatabase db, @NotNull final ContentApi channelService,
                                      @NotNull String channelUuid,
                                      @Nullable final ChannelFollowerRole role,
                                      @Nullable final ChannelMemberState state,
                                      @Nullable final String query) {
        this.channelUuid = channelUuid;
        this.networkResource = new PagedResource<ChannelFollower>(appExecutors, false) {
            @Override
            @NotNull
            public LiveData<List<ChannelFollower>> loadFromDb() {
                // Posts an empty list instead of reading the database, so the local side of this
                // resource never yields stored followers; postValue delivers the value later on
                // the main thread.
                MutableLiveData<List<ChannelFollower>> liveData = new MutableLiveData<>();
                liveData.postValue(new ArrayList<>());
                return liveData;
            }

            @Override
            public boolean shouldFetch(@Nullable List<ChannelFollower> data) {
                // Returning true sends every load to the network, whatever the local data holds.
                return true;
            }

            @Override
            @NotNull
            public LiveData<ApiResult<Collection<ChannelFollower>>> createCall(int page, int pageSize) {
                {
                    // Role and state may be null and are passed through as given, together with
                    // the page number and size that PagedResource supplies.
                    LiveData<ApiResult<Collection<ChannelFollower>>> channelFollowers = channelService.getChannelFollowers(ChannelFollowersRepository.this.getChannelUuid(), page, pageSize, SortType.FIRST_NAME.getValue(), role, state);
                    return channelFollowers;
                }
            }

            @Override
            public void saveCallResult(@NotNull Collection<ChannelFollower> item) {
                // Empty pages are not written, so an empty first page leaves the previously stored
                // followers in place.
                if (!item.getData().isEmpty()) {
                    // the first page replaces the stored followers
                    boolean regenerateAll = item.getMeta().getPage() == 1;
                    db.channelFollowerDao().insertFollowers(ChannelFollowersRepository.this.getChannelUuid(), item.getData(), regenerateAll, query);
                }
            }
        };
    }

    @NotNull
    public final String getChannelUuid() {
        return this.channelUuid;
    }

    @Override
    public void cancel() {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    public void fetchMore() {
        this.networkResource.fetchNextPage();
    }

    @Override
    @NotNull
    public LiveData<Resource<List<ChannelFollower>>> getCollection() {
        LiveData<Resource<List<ChannelFollower>>> resourcePagedCollectionNetworkBoundResource = this.networkResource.getResult();
        return resourcePagedCollectionNetworkBoundResource;
    }

    @Override
    public void refresh() {
        this.networkResource.refresh();
    }

}
