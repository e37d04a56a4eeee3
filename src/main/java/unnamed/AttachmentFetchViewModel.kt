package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.l4b.app.repository.constant.AttachmentQualityCategory
import com.ixvobex.messenger.sdk.repository.core.AppExecutors
import com.l4b.app.repository.models.Attachment
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Opens an app attachment (a post's, task's or comment's image, video or file) for viewing: reads
 * the attachment (its type and parent) from the app server, then a pre-signed address to fetch it,
 * which becomes the attachment's url, and its bytes into a cache file (the attachment's file). The
 * rows and the attachment pager observe the result; retry runs the last fetch again into the same
 * LiveData.
 */
class AttachmentFetchViewModel(private val contentApi: ContentApi) : ViewModel() {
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
                    download(attachment)
                }
            }
        }
    }

    /**
     * The bytes behind the pre-signed address into a cache file (java.io.tmpdir is the app's
     * cache), the attachment's file that the rows open or show; a failed fetch is an error.
     */
    private fun download(attachment: Attachment) {
        AppExecutors.getInstance().networkIO().execute {
            try {
                val suffix = attachment.attachmentMetaData?.fileExtension?.let { ".$it" }
                val file = File.createTempFile("attachment-" + attachment.uuid, suffix)
                try {
                    OkHttpClient().newCall(Request.Builder().url(attachment.url!!).build()).execute().use { response ->
                        if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                        file.outputStream().use { response.body!!.byteStream().copyTo(it) }
                    }
                } catch (e: IOException) {
                    file.delete()
                    throw e
                }
                attachment.file = file
                result.postValue(Resource.success(attachment))
            } catch (e: IOException) {
                result.postValue(Resource.error(e.message, attachment))
            }
        }
    }
}
