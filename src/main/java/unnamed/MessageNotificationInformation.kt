package unnamed

import com.google.gson.annotations.SerializedName
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage
import com.ixvobex.messenger.sdk.repository.models.FMRoom

/**
 * One chat message waiting in the message notification (kept in AppPreferences until the room is
 * opened): who sent it, their picture, when, the text shown, and the message and room it belongs to.
 */
data class MessageNotificationInformation(
    @SerializedName("person_key") val personKey: String,
    @SerializedName("person_name") val personName: String,
    @SerializedName("icon_url") val iconUrl: String?,
    @SerializedName("timestamp") val timestamp: Long,
    @SerializedName("text") val text: String,
    @SerializedName("is_private") val isPrivate: Boolean,
    @SerializedName("message") val message: FMMessage,
    @SerializedName("room") val room: FMRoom
)
