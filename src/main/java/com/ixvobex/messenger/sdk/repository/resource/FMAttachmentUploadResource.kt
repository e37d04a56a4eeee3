/*
 * Uploads one file to a presigned URL as soon as this resource is constructed, and exposes the
 * outcome and the upload progress as LiveData. The init block runs uploadAttachment. That method
 * publishes a loading state, wraps the file in a progress-reporting request body and passes it to
 * the S3 service with the presigned URL. Progress from the body is relayed into progressResult.
 * The service's response is mapped once into success or error on the LiveData that asLiveData
 * returns.
 */
package com.ixvobex.messenger.sdk.repository.resource

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.lifecycle.MediatorLiveData
import com.ixvobex.messenger.sdk.attachments.ProgressRequestBody
import com.ixvobex.messenger.sdk.repository.models.FMAttachmentUploadResult
import com.ixvobex.messenger.sdk.repository.models.FMPresignedHolder
import com.ixvobex.messenger.sdk.repository.network.S3Service
import java.io.File

class FMAttachmentUploadResource constructor(
    val context: Context,
    private val presignedPut: FMPresignedHolder,
    private val s3Service: S3Service,
    private val fileToUpload: File
) {

    private var result = MediatorLiveData<FMResult<FMAttachmentUploadResult>>()
    private var resultDetail = FMAttachmentUploadResult()
    var progressResult = MediatorLiveData<Float>()

    init {
        uploadAttachment()
    }

    /**
     * Uri.fromFile gives a file scheme, so uploads here take the extension branch. An unknown or
     * missing extension yields null, which the caller turns into an empty type.
     */
    private fun getMimeType(context: Context, uri: Uri): String? {
        return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            // Content URIs are resolved by their provider
            context.contentResolver.getType(uri)
        } else {
            // Otherwise derive the type from the file extension
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase())
        }
    }

    /**
     * Skips values equal to the current one. It calls setValue, so it must run on the main thread.
     */
    private fun setValue(newValue: FMResult<FMAttachmentUploadResult>) {
        if (result.value != newValue) result.setValue(newValue)
    }

    private fun uploadAttachment() {
        result = MediatorLiveData<FMResult<FMAttachmentUploadResult>>()
        resultDetail = FMAttachmentUploadResult()
        resultDetail.progress = 0
        val loadingStatus = FMResult.loading(resultDetail)
        setValue(loadingStatus)

        val uri = Uri.fromFile(fileToUpload)
        val mimeType = getMimeType(context, uri) ?: ""

        val progressBody = ProgressRequestBody(fileToUpload, mimeType)
        // Progress is re-posted with postValue, so updates from any thread reach observers of
        // progressResult.
        progressResult.addSource(progressBody.progressLiveData) { progress ->
            progressResult.postValue(progress)
        }

        val uploadFileResponse = s3Service.upload(presignedPut.url, progressBody)
        // Mediator sources deliver only while result has an active observer, so the response is
        // mapped once someone observes asLiveData. Removing the source limits handling to one
        // response.
        result.addSource(uploadFileResponse) { response->
            result.removeSource(uploadFileResponse)
            resultDetail.progress = 100
            val newValue: FMResult<FMAttachmentUploadResult> =
                if (response?.body == null) {
                    FMResult.error(null, null)
                } else {
                    FMResult.success(resultDetail)
                }
            setValue(newValue)
        }

    }

    fun asLiveData(): MediatorLiveData<FMResult<FMAttachmentUploadResult>> = result

}
