/*
 * Country record read from JSON, mapping subregion to subRegion and phone_code to phoneCode; each
 * field is a nullable string.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("code")
    var code: String? = null,
    @SerializedName("region")
    var region: String? = null,
    @SerializedName("subregion")
    var subRegion: String? = null,
    @SerializedName("phone_code")
    var phoneCode: String? = null
)
