/*
 * Searches a channel's followers through the content service, sorted by first name and narrowed by
 * the optional search string, and writes each non-empty page to the follower table. The paged
 * resource built in the constructor does the work and captures the constructor's service,
 * database, search string and filter. Its loadFromDb always yields an empty list, so callers see
 * followers only through the resource's result LiveData returned by getCollection. fetchMore and
 * refresh forward to that resource.
 */
package unnamed;

import androidx.lifecycle.LiveData;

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

public final class ChannelFollowerRepository implements PagedCollectionSource<ChannelFollower> {
    @NotNull
    public final String channelUuid;
    public PagedResource<ChannelFollower> networkResource;

    public ChannelFollowerRepository(@NotNull DiskNetworkMainExecutors appExecutors, @NotNull ChannelDatabase db, @NotNull ContentApi channelService, @NotNull String channelUuid, @Nullable String searchString, @Nullable String filter, @Nullable String orderBy) {
        this.channelUuid = channelUuid;
        this.networkResource = new PagedResource<ChannelFollower>(appExecutors, false) {
            @Override
            public void saveCallResult(@NotNull Collection<ChannelFollower> item) {
                boolean empty = item.getData().isEmpty();
                // The third argument is true only for the first page. The filter goes only to the
                // dao and never into the service request, and an empty page writes nothing.
                if (!empty) db.channelFollowerDao().insertFollowers(getChannelUuid(), item.getData(), item.getMeta().getPage() == 1, filter);
            }

            @Override
            @NotNull
            public LiveData<ApiResult<Collection<ChannelFollower>>> createCall(int page, int perPage) {
                // The service result is held as a raw LiveData and cast to the typed form the base
                // class expects.
                LiveData data = channelService.searchChannelFollowers(getChannelUuid(), page, perPage, SortType.FIRST_NAME.getValue(), searchString);
                return (LiveData<ApiResult<Collection<ChannelFollower>>>)data;
            }

            @Override
            public boolean shouldFetch(@Nullable List<ChannelFollower> data) {
                return true;
            }

            @Override
            @NotNull
            public LiveData<List<ChannelFollower>> loadFromDb() {
                MutableLiveData<List<ChannelFollower>> emptyData = new MutableLiveData<List<ChannelFollower>>();
                // postValue delivers the empty list on the main thread later, not during this
                // call.
                emptyData.postValue(new ArrayList<ChannelFollower>());
                return (LiveData<List<ChannelFollower>>)emptyData;
            }
        };
    }

    @NotNull
    public final String getChannelUuid() {
        return this.channelUuid;
    }

    @Override
    public void cancel() {
        throw new NotImplementedError("An operation is not implemented: not implemented");
    }

    @Override
    public void fetchMore() {
        this.networkResource.fetchNextPage();
    }

    @Override
    @NotNull
    public LiveData<Resource<List<ChannelFollower>>> getCollection() {
        LiveData data = this.networkResource.getResult();
        return (LiveData<Resource<List<ChannelFollower>>>)data;
    }

    @Override
    public void refresh() {
        this.networkResource.refresh();
    }
}
