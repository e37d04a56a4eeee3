/*
 * Holds one nullable string, mapped by Gson to the JSON key value.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class LegalParty(
    @SerializedName(value = "value") var value: String? = null
)
