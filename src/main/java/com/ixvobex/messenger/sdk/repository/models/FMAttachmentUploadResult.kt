/*
 * Pairs an integer progress, starting at zero, with a nullable attachment type.
 */
package com.ixvobex.messenger.sdk.repository.models

data class FMAttachmentUploadResult(var progress: Int = 0, var attachmentType: String? = null)
