/*
 * Holds a list of strings under the JSON key "exclude", empty by default.
 */
package com.ixvobex.messenger.sdk.repository.models

import com.google.gson.annotations.SerializedName

data class FMArchivePost(@SerializedName("exclude") var exclude: List<String> = listOf())
