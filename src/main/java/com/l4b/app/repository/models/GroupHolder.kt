/*
 * Wraps a single Group under the JSON key "group", which stays null when absent.
 */
package com.l4b.app.repository.models

import com.google.gson.annotations.SerializedName

data class GroupHolder(
		@SerializedName("group")
        var group: Group? = null
) {
}
