/*
 * Exposes a paged, cached list of channel types through PagedCollectionSource by wrapping a
 * NetworkBoundResourceWithPaging built in the constructor. The anonymous subclass supplies the
 * hooks the paging resource calls: read the cached list from channelTypeDao, request one page from
 * ContentApi, store a returned page, and decide whether to fetch. fetchMore, refresh and
 * getCollection only forward to that resource, and cancel is not supported.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.ChannelDatabase;
import com.l4b.app.repository.models.ChannelType;
import com.l4b.app.repository.models.Collection;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelTypeListResource implements PagedCollectionSource<ChannelType> {
    /**
     * Public and not final, so the forwarding methods below test it for null before use; it is
     * assigned once in the constructor.
     */
    public NetworkBoundResourceWithPaging<ChannelType, ChannelType> resource;

    public ChannelTypeListResource(@NotNull DiskNetworkMainExecutors appExecutors,
                        @NotNull final ChannelDatabase db,
                                    @NotNull final ContentApi channelService){
        Intrinsics.checkParameterIsNotNull(appExecutors,"appExecutors");
        Intrinsics.checkParameterIsNotNull(db,"db");
        Intrinsics.checkParameterIsNotNull(channelService,"channelService");

        resource=new NetworkBoundResourceWithPaging<ChannelType, ChannelType>(appExecutors,false) {

            @Override
            public void saveCallResult(@NotNull Collection<ChannelType> collection) {
                Intrinsics.checkParameterIsNotNull(collection,"collection");
                // The first page goes through replaceAll on the DAO, while every later page is
                // passed to insertAll, so page 1 and pages 2 and up are stored by different DAO
                // calls.
                if(collection.getMeta().getPage()==1){
                    ChannelTypeStore.ChannelTypeStoreDefaults.replaceAll(db.channelTypeDao(), collection.getData());
                }
                else {
                    db.channelTypeDao().insertAll(collection.getData());
                }
            }


            @Override
            public boolean shouldFetch(@Nullable List<ChannelType> list) {
                // Returns true for any cached list, including null or empty, so the network is
                // always asked for a page.
                return true;
            }

            @Override
            @NotNull
            public LiveData<List<ChannelType>> loadFromDb() {
                return db.channelTypeDao().getChannelTypes();
            }

            @Override
            @NotNull
            public LiveData<ApiResult<Collection<ChannelType>>> createCall(int page, int perPage) {
                LiveData<ApiResult<Collection<ChannelType>>> data = channelService.getChannelTypes(page, perPage);
                Intrinsics.checkExpressionValueIsNotNull(data,"channelService.getChannelTypes(page, perPage)");
                return data;
            }



        };

    }
    @Override
    public void fetchMore() {
        NetworkBoundResourceWithPaging<ChannelType, ChannelType>  networkBoundResourceWithPaging=  resource;
        if (networkBoundResourceWithPaging != null) {
            networkBoundResourceWithPaging.fetchMore();
        }
    }


    @NotNull
    @Override
    public LiveData<Resource<List<ChannelType>>> getCollection(){
        LiveData<Resource<List<ChannelType>>> data;
        NetworkBoundResourceWithPaging<ChannelType,ChannelType> networkBoundResourceWithPaging=  resource;
        if (networkBoundResourceWithPaging != null) {
            data=networkBoundResourceWithPaging.asLiveData();
        }
        else {
            data=null;
        }
        // If resource is null or asLiveData returns null, the method ends in a
        // NullPointerException instead of returning null, which keeps the NotNull contract.
        if (data != null) {
            return data;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void cancel() {
        String message = "not implemented";
        // Cancelling a load is not supported here; any call throws NotImplementedError.
        throw new NotImplementedError("An operation is not implemented: " + message);
    }
    @Override
    public void refresh(){
        NetworkBoundResourceWithPaging<ChannelType, ChannelType>  networkBoundResourceWithPaging=  resource;
        if (networkBoundResourceWithPaging != null) {
            networkBoundResourceWithPaging.refresh();
        }
    }
}
