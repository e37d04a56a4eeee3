/*
 * Each instance posts one follow for contentUuid through NetworkOnlyResource. asLiveData reports
 * the Resource states of that request, and the save step updates the stored post.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.models.ContentFollower
import com.l4b.app.repository.models.ContentFollowerHolder

/**
 * Follows a post (POST v5.0/content_followers); once the server accepts, the stored post is marked
 * as followed.
 */
class ContentFollowersRepository(
    appExecutors: DiskNetworkMainExecutors,
    val db: ChannelDatabase,
    val channelService: ContentApi,
    val contentUuid: String
) {
    private val resource = object : NetworkOnlyResource<ContentFollowerHolder>(appExecutors) {
        override fun createCall(): LiveData<ApiResult<ContentFollowerHolder>> =
            channelService.postContentFollower(ContentFollowerHolder(ContentFollower(contentUuid = contentUuid)))

        override fun saveCallResult(item: ContentFollowerHolder?) {
            // The response item is not read. Whatever arrives, only the stored post's following
            // flag is set to true.
            db.contentDao().setFollowing(contentUuid, true)
        }
    }

    fun asLiveData(): LiveData<Resource<ContentFollowerHolder>> = resource.asLiveData()
}
