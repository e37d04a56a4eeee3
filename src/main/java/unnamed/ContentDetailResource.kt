package unnamed

import androidx.lifecycle.LiveData
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.models.ContentHolder
import com.l4b.app.repository.models.view.ContentView

/**
 * One post: the stored copy first, then the server's (GET v5.0/contents/{uuid}), which is stored
 * with its author (under workspaceUuid) and served from the database from then on.
 */
class ContentDetailResource(
    appExecutors: DiskNetworkMainExecutors,
    val db: ChannelDatabase,
    val channelService: ContentApi,
    val workspaceUuid: String?,
    val contentUuid: String
) {
    private val resource = object : NetworkBoundResource5<ContentView, ContentHolder>(appExecutors) {
        override fun saveCallResult(item: ContentHolder?) {
            val content = item?.content ?: return
            content.user?.let { user ->
                content.userUuid = user.userUuid
                db.userDao().saveUser(workspaceUuid, user)
            }
            db.contentDao().saveContent(content)
        }

        override fun shouldFetch(data: ContentView?): Boolean = true

        override fun loadFromDb(): LiveData<ContentView> = db.contentDao().observeContentByUuid(contentUuid)

        override fun createCall(): LiveData<ApiResult<ContentHolder>> = channelService.getContent(contentUuid)
    }

    fun asLiveData(): LiveData<Resource<ContentView>> = resource.result
}
