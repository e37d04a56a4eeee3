/*
 * Upload progress as a non-null Int, which stays zero when never set.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class UploadResult(
    @SerializedName("progress")
    var progress: Int = 0
)
