/*
 * Holds one chat message as Gson reads and writes it, with each Kotlin property bound to a
 * snake_case JSON key by @SerializedName. Body, type, state, sender type and the four date fields
 * go through their own @JsonAdapter classes rather than Gson's default mapping. The two actions
 * build a fresh FMMessageManager around this instance and hand the work to it, so the class keeps
 * no manager state of its own.
 */
package com.ixvobex.messenger.sdk.repository.models.entities

import com.ixvobex.messenger.sdk.messages.FMMessageManager
import com.ixvobex.messenger.sdk.repository.adapter.DateTypeAdapter
import com.ixvobex.messenger.sdk.repository.adapter.EmojiStringAdapter
import com.ixvobex.messenger.sdk.repository.adapter.FMMessageSenderTypeAdapter
import com.ixvobex.messenger.sdk.repository.adapter.FMMessageStateAdapter
import com.ixvobex.messenger.sdk.repository.adapter.FMMessageTypeAdapter
import com.ixvobex.messenger.sdk.repository.constant.FMMessageSenderType
import com.ixvobex.messenger.sdk.repository.constant.FMMessageState
import com.ixvobex.messenger.sdk.repository.constant.FMMessageType
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use;
 * keys missing from the JSON then keep these defaults, for example state UNKNOWN, senderType SELF,
 * validFor -1 and empty messageId and senderId.
 */
data class FMMessage(
    @SerializedName("uuid")
    var messageId : String = "",

    @JsonAdapter(EmojiStringAdapter::class)
    @SerializedName("body")
    var body : String? = null,

    @JsonAdapter(FMMessageTypeAdapter::class)
    @SerializedName("type")
    var type : FMMessageType? = null,

    @SerializedName("room_id")
    var roomId : String? = null,

    @SerializedName("domain_id")
    var domainId : String? = null,

    @SerializedName("sender_third_party_identifier")
    var senderId : String = "",

    @JsonAdapter(FMMessageStateAdapter::class)
    @SerializedName("state")
    var state : FMMessageState = FMMessageState.UNKNOWN,

    @SerializedName("metadata")
    var metadata : JsonPrimitive? = null,

    @SerializedName("deleted")
    var deleted : Boolean = false,

    @SerializedName("encrypted")
    var encrypted : Boolean = false,

    @SerializedName("encryption")
    var encryption : String = "",

    @JsonAdapter(DateTypeAdapter::class)
    @SerializedName("time_stamp")
    var timeStamp : Date? = null,



    @JsonAdapter(DateTypeAdapter::class)
    @SerializedName("inserted_at")
    var insertedAt: Date? = null,

    @JsonAdapter(DateTypeAdapter::class)
    @SerializedName("updated_at")
    var updatedAt: Date? = null,

    @SerializedName("valid_for")
    var validFor : Int = -1,

    @JsonAdapter(DateTypeAdapter::class)
    @SerializedName("read_begin_ts")
    var readBeginTs: Date? = null,

    @JsonAdapter(FMMessageSenderTypeAdapter::class)
    @SerializedName("sender_type")
    var senderType: FMMessageSenderType = FMMessageSenderType.SELF,

    @SerializedName("attachments")
    var attachments : List<FMAttachment>? = null
)
{

    // Wraps this exact instance in a new manager, so the manager reads the message's current
    // fields, such as messageId, at the moment of the call.
    fun deleteMessage() {
        val manager = FMMessageManager(this)
        manager.deleteMessage()
    }

    /**
     * Retries sending this message through [FMMessageManager].
     */
    fun retryFailedMessage() {
        // Like deleteMessage, this creates a separate manager on each call; no manager is stored
        // on the message.
        val messageManager = FMMessageManager(this)
        messageManager.retryFailedMessage()
    }
}
