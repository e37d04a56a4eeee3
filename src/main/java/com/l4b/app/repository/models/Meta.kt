package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Paging of a collection answer: the page returned (from 1) and how many pages there are.
 */
data class Meta(
    @SerializedName("current_page")
    var page: Int = 0,
    @SerializedName("total_pages")
    var totalPages: Int = 0,
    @SerializedName("per_page")
    var perPage: Int = 0,
    @SerializedName("total_entries")
    var totalEntries: Int = 0
)
