/*
 * Wraps one channel creation payload under the Gson key "channel".
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class CreateChannelHolder(
    @SerializedName("channel") var channel: CreateChannelPost? = null
)
