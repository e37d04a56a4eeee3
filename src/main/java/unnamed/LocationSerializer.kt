package unnamed

import android.location.Location
import org.json.JSONObject

/**
 * A picked location as a string for intents and saved state: its provider, latitude and
 * longitude in a small JSON object; null stays null.
 */
object LocationSerializer {
    @JvmStatic
    fun serialize(location: Location?): String? {
        if (location == null) return null
        return JSONObject()
            .put("provider", location.provider)
            .put("latitude", location.latitude)
            .put("longitude", location.longitude)
            .toString()
    }

    @JvmStatic
    fun deserialize(text: String?): Location? {
        if (text == null) return null
        val json = JSONObject(text)
        val location = Location(json.optString("provider", ""))
        location.latitude = json.getDouble("latitude")
        location.longitude = json.getDouble("longitude")
        return location
    }
}
