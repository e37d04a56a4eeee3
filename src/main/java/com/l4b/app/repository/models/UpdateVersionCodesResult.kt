/*
 * Hard and soft build version codes read from JSON, each left null when its key is absent.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class UpdateVersionCodesResult (
    @SerializedName("hard_build")
    var hardUpdateVersionCode:Int? = null,
    @SerializedName("soft_build")
    var softUpdateVersionCode:Int? = null
)
