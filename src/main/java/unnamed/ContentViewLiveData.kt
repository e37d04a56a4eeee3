package unnamed

import androidx.lifecycle.LiveData
import com.l4b.app.repository.constant.CacheNameContent
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.models.Collection
import com.l4b.app.repository.models.Content
import com.l4b.app.repository.models.view.ContentView

/**
 * The content feed: the newest posts of every channel the user follows (GET v5.0/content_feeds),
 * cached under CONTENT_FEEDS; page 1 replaces the cached feed. page is the page the caller asked
 * for (null for the first); the paging base always starts at page 1 and fetchMore goes on from there.
 */
class ContentViewLiveData(
    appExecutors: DiskNetworkMainExecutors,
    val db: ChannelDatabase,
    val channelService: ContentApi,
    val workspaceUuid: String?,
    val page: Int?
) : PagedCollectionSource<ContentView> {

    private val resource = object : NetworkBoundResourceWithPaging<ContentView, Content>(appExecutors, false) {
        override fun createCall(page: Int, pageSize: Int): LiveData<ApiResult<Collection<Content>>> =
            channelService.getContentFeeds(page, pageSize)

        override fun saveCallResult(item: Collection<Content>) {
            db.contentDao().saveContents(CacheNameContent.CONTENT_FEEDS, item.data, item.meta.page == 1, workspaceUuid)
        }

        override fun shouldFetch(data: List<ContentView>?): Boolean = true

        override fun loadFromDb(): LiveData<List<ContentView>> =
            db.contentDao().observeTaskContents(CacheNameContent.CONTENT_FEEDS.value)
    }

    override fun getCollection(): LiveData<Resource<List<ContentView>>> = resource.asLiveData()

    override fun fetchMore() = resource.fetchMore()

    override fun refresh() = resource.refresh()

    override fun cancel() = resource.cancel()
}
