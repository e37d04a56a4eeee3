/*
 * Holds title, description and link strings, empty by default, plus an optional Int icon.
 */
package com.l4b.app.repository.models

data class DashboardObject(
    var title: String = "",
    var description: String = "",
    var icon: Int? = null,
    var link: String = ""
)
