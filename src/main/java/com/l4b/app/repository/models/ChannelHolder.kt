/*
 * Gson wrapper for a JSON object that nests one channel under the channel key.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class ChannelHolder(

    @SerializedName("channel")
    var channel: Channel? = null

)
