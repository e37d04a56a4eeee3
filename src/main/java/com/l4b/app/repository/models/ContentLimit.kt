/*
 * Plain holder for a limit's title, description, action and upgrade flag, all nullable.
 */
package com.l4b.app.repository.models

data class ContentLimit(
    var title: String?,
    var description: String?,
    var action: String?,
    var canUpgrade: Boolean?
)
