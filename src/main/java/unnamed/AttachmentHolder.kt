package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import com.ixvobex.messenger.sdk.repository.network.S3Service
import com.l4b.app.repository.constant.AttachmentQualityCategory
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.models.Attachment

/**
 * One attachment of a post (or of its channel or workspace, the first parent given) made ready to
 * show: AttachmentFetchViewModel reads it and its pre-signed address from the server. The repository
 * keeps one holder per attachment uuid; the first asLiveData starts the fetch, later ones share
 * it, and after clear the next asLiveData fetches again.
 */
abstract class AttachmentHolder(
    context: Context,
    appExecutors: DiskNetworkMainExecutors,
    db: ChannelDatabase,
    channelService: ContentApi,
    s3Service: S3Service,
    private val contentUuid: String?,
    private val channelUuid: String?,
    private val workspaceUuid: String?,
    private val attachmentUuid: String,
    private val quality: AttachmentQualityCategory?
) {
    private val fetcher = AttachmentFetchViewModel(channelService)
    private var liveData: LiveData<Resource<Attachment>>? = null

    fun asLiveData(): LiveData<Resource<Attachment>> =
        liveData ?: fetcher.fetchAttachment(contentUuid, channelUuid, workspaceUuid, attachmentUuid, quality)
            .also { liveData = it }

    fun clear() {
        liveData = null
    }
}
