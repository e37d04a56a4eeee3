/*
 * Carries a mutable list of identifiers under "third_party_identifiers"; null when unset.
 */
package com.ixvobex.messenger.sdk.repository.models

import com.google.gson.annotations.SerializedName

data class PostFMUserSearchHolder(
    @SerializedName("third_party_identifiers")
    var thirdPartyIdentifiers: MutableList<String>? = null
)
