/*
 * Holds a device record mapped from JSON through Gson, with lastSeenAt read through
 * DateTypeAdapter. current() needs no instance and reads the stored id from CorePreferences, while
 * expire() hands this record to FMDeviceManager to log the device out.
 */
package com.ixvobex.messenger.sdk.repository.models.entities

import androidx.lifecycle.LiveData
import com.ixvobex.messenger.sdk.devices.FMDeviceManager
import com.ixvobex.messenger.sdk.preferences.CorePreferences
import com.ixvobex.messenger.sdk.repository.adapter.DateTypeAdapter
import com.ixvobex.messenger.sdk.repository.resource.FMResult
import com.google.gson.JsonPrimitive
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Because all parameters have defaults, Gson can use the no-argument constructor, so a missing
 * "type" key leaves "phone".
 */
data class FMDevice(
    @SerializedName("uuid")
    var deviceID: String = "",
    @SerializedName("type")
    var type: String = "phone",
    @SerializedName("display_name")
    var displayName: String = "",
    @SerializedName("last_seen_at")
    @JsonAdapter(DateTypeAdapter::class)
    var lastSeenAt: Date? = null,
    @SerializedName("metadata")
    var metadata: JsonPrimitive? = null
){
    companion object{
       /**
        * Returns only the id string held in CorePreferences.INSTANCE, not an FMDevice, and the
        * result may be null.
        */
       fun current():String? {
          return CorePreferences.INSTANCE.currentDeviceID
       }
    }

    /**
     * @see [FMDeviceManager]->[FMDeviceManager.logoutDevice]
     */
    fun expire(): LiveData<FMResult<Void>> {
        // The FMResult carries Void, so observers learn only whether the logout succeeded.
        return FMDeviceManager(this).logoutDevice()
    }
}
