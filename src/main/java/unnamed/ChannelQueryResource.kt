package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.l4b.app.repository.constant.CacheNameChannel
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.models.Channel
import com.l4b.app.repository.models.Collection

/**
 * Channel search: the channels whose title matches search, of channelType when one is given
 * (GET v5.0/channels/search), kept under the workspace's SEARCH cache; page 1 replaces it.
 */
class ChannelQueryResource(
    appExecutors: DiskNetworkMainExecutors,
    val db: ChannelDatabase,
    val service: ContentApi,
    val workspaceUuid: String?,
    val search: String?,
    val channelType: String?
) : PagedCollectionSource<Channel> {

    private val resource = object : NetworkBoundResourceWithPaging<Channel, Channel>(appExecutors, false) {
        override fun createCall(page: Int, pageSize: Int): LiveData<ApiResult<Collection<Channel>>> =
            service.searchChannels(page, pageSize, search, channelType)

        override fun saveCallResult(item: Collection<Channel>) {
            val workspace = workspaceUuid ?: return
            db.channelDao().saveCachedChannels(workspace, CacheNameChannel.SEARCH, item.data, item.meta.page == 1)
        }

        override fun shouldFetch(data: List<Channel>?): Boolean = true

        // Without a workspace nothing is stored, so there is nothing to read either.
        override fun loadFromDb(): LiveData<List<Channel>> =
            workspaceUuid?.let { db.channelDao().observeChannelsByState(it, CacheNameChannel.SEARCH.value) }
                ?: MutableLiveData()
    }

    override fun getCollection(): LiveData<Resource<List<Channel>>> = resource.asLiveData()

    override fun fetchMore() = resource.fetchMore()

    override fun refresh() = resource.refresh()

    override fun cancel() = resource.cancel()
}
