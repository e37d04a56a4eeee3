/*
 * Binds a required message to a mutable attachment list; the message reference is fixed, but the
 * list can change in place.
 */
package com.ixvobex.messenger.sdk.repository.models

import com.ixvobex.messenger.sdk.repository.models.entities.FMAttachment
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage

data class FMMessageWithAttachments(val message: FMMessage, val attachments: MutableList<FMAttachment>)
