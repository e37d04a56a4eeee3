/*
 * Holds a role as a plain string, not an enum, under the JSON key "role".
 */
package com.ixvobex.messenger.sdk.repository.models

import com.google.gson.annotations.SerializedName

data class FMParticipantUpdatePost(@SerializedName("role") var role: String = "")
