/*
 * Pairs an attachment id with a message id for linking records.
 */
package com.ixvobex.messenger.sdk.repository.models.entities

data class JoinMessageAttachment(
    var attachmentId: String,
    var messageId: String
)
