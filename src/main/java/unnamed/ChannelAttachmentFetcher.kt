/*
 * Provides a paged, network-backed list of one channel's file attachments, which the Room-style
 * database also stores. All four public paging calls delegate to one anonymous
 * NetworkBoundResourceWithPaging. That resource observes stored attachments by parent channel,
 * fetches on every load, and requests pages of related "file" attachments for the channel. Each
 * saved page is filtered by age unless includeAll is set. Surviving items get their parent fields
 * filled and are written through contentDao. Stored rows from getImages that the page did not
 * contain are then written back through insertAll.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.l4b.app.repository.constant.ParentObjectType
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.Collection
import java.util.Calendar
import java.util.Date

class ChannelAttachmentFetcher(
    private val appExecutors: DiskNetworkMainExecutors,
    val db: ChannelDatabase,
    val attachmentService: AttachmentApi,
    val channelUuid: String,
    val includeAll: Boolean,
    val retentionDays: Int
) : PagedCollectionSource<Attachment> {

    //region Private Fields
    private val networkBoundResourceWithPaging =
        object : NetworkBoundResourceWithPaging<Attachment, Attachment>(
            appExecutors,
            false
        ) {
            // Always true, so every load also goes to the network, even when stored rows exist.
            override fun shouldFetch(data: List<Attachment>?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<List<Attachment>> {
                return db.attachmentDao().observeByParent(channelUuid)
            }

            override fun createCall(
                page: Int,
                perPage: Int
            ): LiveData<ApiResult<Collection<Attachment>>> {
                return attachmentService.getRelatedAttachments(
                    "file",
                    channelUuid,
                    "Channel",
                    page,
                    perPage
                )
            }

            override fun saveCallResult(collection: Collection<Attachment>) {
                collection.data?.let { items ->
                    if (items.isNotEmpty()) {
                        val allItems = ArrayList<Attachment>()
                        // With includeAll false, items older than retentionDays are dropped, and
                        // isExpired decides each one.
                        if (includeAll) {
                            allItems.addAll(items)
                        } else {
                            items.forEach { item ->
                                if (!isExpired(item.createdAt)) {
                                    allItems.add(item)
                                }
                            }
                        }
                        // When the filter dropped any item, the older pages are past the limit too, so
                        // paging ends here.
                        if (items.size != allItems.size) {
                            endReached = true
                        }
                        // Collects the stored rows for the channel. Each page item with a matching
                        // uuid is removed from this list, so only rows absent from the page remain
                        // for saveAttachments.
                        val old = db.attachmentDao().getImages(channelUuid)
                        allItems.forEach { item ->
                            item.parentObject?.let { it ->
                                item.parentObjectUuid = it.id
                                // A missing type falls back to "CONTENT". Others are upper-cased
                                // to match the enum constants, so "channel" becomes "CHANNEL". A
                                // name with no matching constant makes valueOf throw.
                                val pt = it.type?.toUpperCase() ?: "CONTENT"
                                item.parentObjectType = ParentObjectType.valueOf(pt)
                            }
                            val index = old.indexOfFirst { it.uuid == item.uuid }
                            if (index >= 0) {
                                old.removeAt(index)
                            }
                            db.contentDao().saveChannelAttachment(channelUuid, item)
                        }
                        // Writes back the leftover rows. On an empty list nothing is written.
                        saveAttachments(old)
                    }
                }
            }
        }
    //endregion Private Fields

    //region Private Functions
    private fun saveAttachments(items: List<Attachment>) {
        if (items.size > 0) {
            db.attachmentDao().insertAll(items)
        }
    }
    //endregion Private Functions

    //region Public Functions
    fun isExpired(createdAt: Date?): Boolean {
        var isExpired = false
        // A retentionDays of zero or less disables expiry, so every item counts as valid.
        if (retentionDays > 0) {
            val expiry = Calendar.getInstance()
            expiry.add(Calendar.DAY_OF_MONTH, -retentionDays)

            val created = Calendar.getInstance()
            created.time = createdAt
            val cr = created.time
            val exp = expiry.time
            // The cutoff is now minus retentionDays. With 30 days, an item created 31 days ago
            // falls before the cutoff and is expired. One created at exactly the cutoff instant
            // counts as valid.
            if (cr.after(exp) || cr == exp) {
                Logger2.debug("Content valid")
            } else {
                isExpired = true
            }
        }
        return isExpired
    }

    override fun cancel() {
        networkBoundResourceWithPaging.cancel()
    }

    override fun fetchMore() {
        networkBoundResourceWithPaging.fetchMore()
    }

    override fun getCollection(): LiveData<Resource<List<Attachment>>> =
        networkBoundResourceWithPaging.asLiveData()

    override fun refresh() {
        networkBoundResourceWithPaging.refresh()
    }
    //endregion Public Functions
}
