/*
 * Uploads one attachment's file in two steps and reports progress through a single LiveData of
 * Resource<Attachment>. The init block starts at once: it asks channelService for a pre-signed
 * put, copies the returned uuid and getUrl onto the attachment, and then sends the file to
 * updateUrl through s3Service. Observers of resource see loading first, then either success with
 * the updated attachment or an error carrying the failing call's message.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.l4b.app.repository.constant.AttachmentModel
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.PreSignedPut
import com.ixvobex.messenger.sdk.repository.network.S3Service
import com.ixvobex.messenger.sdk.repository.network.api.ApiResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
class AttachmentUploader(
    private val context: Context,
    private val channelService: ContentApi,
    private val s3Service: S3Service,
    private val attachmentModel: AttachmentModel,
    private val attachment: Attachment
) {
    /**
     * Mediator that merges the pre-signed request and the upload into one stream; resource exposes
     * this same instance.
     */
    private val attachmentResource: MediatorLiveData<Resource<Attachment>> = MediatorLiveData()
    val resource
        get() = attachmentResource

    init {
        updateResource(Resource.loading(null))
        // First obtain a pre-signed upload URL, then upload the file to it.
        val preSignedPutResource = requestPreSignedPut()

        // The source is removed on its first emission, so only the first pre-signed result is
        // acted on and the upload starts at most once.
        attachmentResource.addSource(preSignedPutResource) { it ->
            attachmentResource.removeSource(preSignedPutResource)
            val preSignedPut = it.data
            if (it.isSuccessful && preSignedPut != null){
                Logger2.log("preSignedPutResource success")
                // These fields are set before the upload, so the success value already carries the
                // server uuid and the download URL.
                attachment.uuid = preSignedPut.uuid
                attachment.url = preSignedPut.getUrl

                val preSignedResource = uploadFile(preSignedPut)

                // The upload result is mapped to success or error here, and the error value does
                // not hold the attachment.
                attachmentResource.addSource(preSignedResource){ it ->
                    val resource = if (it.isSuccessful) {
                        Logger2.log("uploadSource success")
                        Resource.success<Attachment>(attachment)
                    } else {
                        Logger2.log("uploadSource error")
                        Resource.error<Attachment>(it.errorMessage, null)
                    }

                    updateResource(resource)
                }
            } else {
                Logger2.log("preSignedPutResource error")
                updateResource(Resource.error(it.errorMessage, null))
            }
        }
    }

    fun requestPreSignedPut(): LiveData<ApiResult<PreSignedPut>> {
        val value = attachmentModel.value
        val category = attachment.category?.value
        // When the attachment has no category, null is passed as the category argument.
        return channelService.getPreSignedPutUrl(value, category)
    }

    fun uploadFile(put: PreSignedPut): LiveData<ApiResponse<ResponseBody>> {
        val uri = Uri.fromFile(attachment.file)
        val mimeType = resolveMimeType(uri)
        // The attachment's file must be set, or the !! throws here.
        val requestFile = attachment.file!!
            .asRequestBody(mimeType.toMediaTypeOrNull())

        return s3Service.upload(put.updateUrl, requestFile)
    }

    /**
     * Returns an empty string when no type is found; toMediaTypeOrNull then yields null, so the
     * body is sent with no content type. Uri.fromFile yields a file scheme, so uploadFile always
     * takes the extension branch.
     */
    fun resolveMimeType(uri: Uri): String {
        return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.getType(uri) ?: ""
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(fileExtension.toLowerCase()) ?: ""
        }
    }

    private fun updateResource(attachment: Resource<Attachment>){
        // Assignment is skipped when the new value equals the current one, which avoids a repeat
        // notification.
        if (attachmentResource.value != attachment) attachmentResource.value = attachment
    }
}
