package unnamed

import androidx.lifecycle.LiveData
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.Collection
import java.util.Calendar

/**
 * Paged images and videos of a channel's posts (the media screen), read back from the database.
 * Every load goes to the network; unless includeAll is set (a paid plan), items older than
 * retentionDays are dropped and paging ends there, as for the channel's links and locations.
 */
class ChannelAttachmentListResource(
    appExecutors: DiskNetworkMainExecutors,
    val db: ChannelDatabase,
    val attachmentService: AttachmentApi,
    val channelUuid: String,
    val includeAll: Boolean,
    val retentionDays: Int
) : PagedCollectionSource<Attachment> {

    private val resource = object : NetworkBoundResourceWithPaging<Attachment, Attachment>(appExecutors, false) {
        override fun shouldFetch(data: List<Attachment>?): Boolean = true

        override fun loadFromDb(): LiveData<List<Attachment>> = db.attachmentDao().observeLinks(channelUuid)

        override fun createCall(page: Int, pageSize: Int): LiveData<ApiResult<Collection<Attachment>>> =
            attachmentService.getRelatedAttachments("image,video", channelUuid, "Channel", page, pageSize)

        override fun saveCallResult(item: Collection<Attachment>) {
            if (item.data.isEmpty()) return
            val kept = if (includeAll) item.data else item.data.filter { !isExpired(it) }
            if (kept.size != item.data.size) {
                endReached = true
            }
            val stored = db.attachmentDao().getLinks(channelUuid)
            db.contentDao().saveAttachments(channelUuid, kept, stored)
            if (stored.isNotEmpty()) {
                db.attachmentDao().insertAll(stored)
            }
        }
    }

    /** True when the attachment was created more than retentionDays ago; never when retentionDays <= 0. */
    private fun isExpired(attachment: Attachment): Boolean {
        if (retentionDays <= 0) return false
        val cutoff = Calendar.getInstance()
        cutoff.add(Calendar.DATE, -retentionDays)
        return attachment.createdAt?.before(cutoff.time) ?: false
    }

    override fun getCollection(): LiveData<Resource<List<Attachment>>> = resource.asLiveData()

    override fun fetchMore() = resource.fetchMore()

    override fun refresh() = resource.refresh()

    override fun cancel() = resource.cancel()
}
