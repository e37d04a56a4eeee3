package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.models.UploadResult
import com.l4b.app.repository.models.view.CommentWithUser
import java.io.File

/**
 * The comments of one post (ChannelCommentsActivity): the list page by page, posting a comment
 * with its files, and the channel the post belongs to (read from the stored post).
 */
class KeyedSyncRepository(
    private val repository: ChannelRepository,
    val contentUuid: String,
    db: ChannelDatabase
) : ViewModel() {

    /** The post's channel uuid; null until the stored post is read. */
    var channelId: String? = null
        private set

    private val comments = MediatorLiveData<Resource<List<CommentWithUser>>>().apply {
        addSource(db.contentDao().observeContentByUuid(contentUuid)) { channelId = it?.channel?.uuid }
        addSource(repository.getComments(contentUuid)) { value = it }
    }

    fun observeComments(): LiveData<Resource<List<CommentWithUser>>> = comments

    /** The next page of comments. */
    fun loadMore() {
        repository.fetchMoreComments()
    }

    fun sendComment(comment: String, files: List<File>?): LiveData<Resource<UploadResult>> =
        repository.uploadFiles(contentUuid, comment, files)

    /** Reloads the channel's feed, so a post found gone no longer shows there. */
    fun refresh() {
        repository.fetchLatest()
    }
}
