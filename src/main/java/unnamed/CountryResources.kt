package unnamed

import android.content.Context

/**
 * The flag of a country: the drawable named after its lowercase country code (as the country
 * picker shows them), or null when the code is unknown or has no flag.
 */
object CountryResources {
    fun getFlagResId(context: Context, country: String?): Int? {
        if (country.isNullOrEmpty()) return null
        val resId = context.resources.getIdentifier(country.lowercase(), "drawable", context.packageName)
        return if (resId == 0) null else resId
    }
}
