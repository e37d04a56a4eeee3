package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.ixvobex.messenger.sdk.repository.network.S3Service
import com.l4b.app.repository.constant.AttachmentModel
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Attachment

/**
 * Uploads a channel's attachments as soon as it is built: each attachment that carries a file goes
 * through its own AttachmentUploader, the others are kept as they are. The result is loading until
 * every upload has ended, then success with the whole list (same order, uploaded ones updated) or
 * the first upload's error.
 */
class AttachmentListUploader(
    context: Context,
    channelService: ContentApi,
    s3Service: S3Service,
    attachmentModel: AttachmentModel,
    private val attachments: MutableList<Attachment>
) {
    private val result = MediatorLiveData<Resource<List<Attachment>>>()
    private var pending = 0
    private var failed = false

    init {
        result.value = Resource.loading(null)
        val toUpload = attachments.filter { it.file != null }
        pending = toUpload.size
        if (pending == 0) {
            result.value = Resource.success(attachments)
        }
        toUpload.forEach { attachment ->
            val source = AttachmentUploader(context, channelService, s3Service, attachmentModel, attachment).resource
            result.addSource(source) { resource ->
                if (resource.status == Status.LOADING || failed) return@addSource
                result.removeSource(source)
                if (resource.status == Status.ERROR) {
                    failed = true
                    result.value = Resource.error(resource.message, null)
                } else if (--pending == 0) {
                    result.value = Resource.success(attachments)
                }
            }
        }
    }

    fun upload(): LiveData<Resource<List<Attachment>>> = result
}
