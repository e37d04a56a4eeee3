/*
 * Holds paging fields from JSON: previous and next are nullable strings, while per_page and
 * total_entries fall back to 0 when missing.
 */
package com.ixvobex.messenger.sdk.repository.models

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("previous")
    var previous: String? = null,
    @SerializedName("next")
    var next: String? = null,
    @SerializedName("per_page")
    var perPage: Int = 0,
    @SerializedName("total_entries")
    var totalEntries: Int = 0
)
