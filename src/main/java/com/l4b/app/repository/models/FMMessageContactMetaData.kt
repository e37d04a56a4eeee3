/*
 * Holds a contact's name, last name and number, each defaulting to an empty string.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class FMMessageContactMetaData(
    @SerializedName("name")
    var name: String = "",

    @SerializedName("lastname")
    var lastName: String = "",

    @SerializedName("number")
    var number: String = "",
)
