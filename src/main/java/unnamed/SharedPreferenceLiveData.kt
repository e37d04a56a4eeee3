package unnamed

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

/**
 * A string preference as LiveData: the current value when observed, then every change of the key
 * while there are observers.
 */
class SharedPreferenceStringLiveData(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: String
) : LiveData<String>() {

    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
        if (changed == key) value = preferences.getString(key, defaultValue)
    }

    override fun onActive() {
        super.onActive()
        value = preferences.getString(key, defaultValue)
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
        super.onInactive()
    }
}

fun SharedPreferences.stringLiveData(key: String, defaultValue: String): LiveData<String> =
    SharedPreferenceStringLiveData(this, key, defaultValue)
