package com.l4b.app.repository.models

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.l4b.app.repository.adapter.DateTypeAdapter
import java.util.Date

/**
 * Channel type model will add different containers for the content by types
 *
 * @property reference A reference associated to the channel type
 * @property uuid Universally unique identifier, used to identify one channel type from another
 * @property createdAt Date at which the channel type was created
 * @property updatedAt Date at which the channel type was last updated
 * @property deletedAt Date at which the channel type was deleted
 * @property deleted Check if the channel type has been deleted or not
 * @property description Description of the channel type
 * @property name Name associated with the channel type
 */
data class ChannelType(

    @SerializedName("reference")
    var reference: String = "",

    @SerializedName("uuid")
    var uuid: String = "",

    @SerializedName("created_at")
    @JsonAdapter(DateTypeAdapter::class)
    var createdAt: Date? = null,

    @SerializedName("updated_at")
    @JsonAdapter(DateTypeAdapter::class)
    var updatedAt: Date? = null,

    @SerializedName("deleted_at")
    @JsonAdapter(DateTypeAdapter::class)
    var deletedAt: Date? = null,

    @SerializedName("deleted")
    var deleted: Boolean = false,

    //TODO Check if name or description both are required in channel type
    @SerializedName("description")
    var description: String? = null,

    @SerializedName("name")
    var name: String? = null
)
