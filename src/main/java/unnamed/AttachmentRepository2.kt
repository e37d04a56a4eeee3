package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.l4b.app.repository.constant.AttachmentQualityCategory
import com.l4b.app.repository.models.Attachment

/**
 * Opens an app attachment (a post's, task's or comment's image, video or file) for viewing: reads
 * the attachment (its type and parent) from the app server, then a pre-signed address to fetch it,
 * which becomes the attachment's url. The rows and the attachment pager observe the result; retry
 * runs the last fetch again into the same LiveData.
 */
class AttachmentRepository2(private val contentApi: ContentApi) : ViewModel() {
    private val result = MediatorLiveData<Resource<Attachment>>()
    private var lastAttachmentUuid: String? = null
    private var lastParentUuid: String? = null

    /**
     * The parent (content, channel or workspace, the first given) is only used when the server's
     * attachment names none. quality is not sent: the pre-signed address is for the original.
     */
    fun fetchAttachment(
        contentUuid: String?,
        channelUuid: String?,
        workspaceUuid: String?,
        attachmentUuid: String,
        quality: AttachmentQualityCategory?
    ): LiveData<Resource<Attachment>> {
        lastAttachmentUuid = attachmentUuid
        lastParentUuid = contentUuid ?: channelUuid ?: workspaceUuid
        load()
        return result
    }

    fun retry() {
        if (lastAttachmentUuid != null) load()
    }

    private fun load() {
        val uuid = lastAttachmentUuid ?: return
        result.value = Resource.loading(null)
        val attachmentSource = contentApi.getAttachment(uuid)
        result.addSource(attachmentSource) { response ->
            result.removeSource(attachmentSource)
            val attachment = response.data?.attachment
            if (attachment == null) {
                result.value = Resource.error(response.message, null)
                return@addSource
            }
            val urlSource = contentApi.getPreSignedGetUrl(
                uuid, attachment.parentObjectUuid ?: lastParentUuid, attachment.parentObjectType?.value
            )
            result.addSource(urlSource) { presigned ->
                result.removeSource(urlSource)
                val url = presigned.data?.attachmentUrl
                if (url == null) {
                    result.value = Resource.error(presigned.message, attachment)
                } else {
                    attachment.url = url
                    result.value = Resource.success(attachment)
                }
            }
        }
    }
}
