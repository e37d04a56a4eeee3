/*
 * Pairs a float progress, starting at zero, with a nullable attachment id.
 */
package com.ixvobex.messenger.sdk.repository.models

data class FMAttachmentTransferOperation(var progress: Float = 0f, var attachmentId: String? = "")
