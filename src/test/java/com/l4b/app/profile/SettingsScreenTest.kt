package com.l4b.app.profile

import android.app.Application
import android.content.Intent
import android.provider.MediaStore
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import com.l4b.app.settings.SettingsPreferenceActivity
import com.latch.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppPreferences
import unnamed.SettingsFragment

/** P12: the general settings screen stores a switched setting, and its chat background entry asks for a picture. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreenTest {
    @Test
    fun switchedPreviewIsStoredAndBackgroundAsksForAPicture() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.init(app)
        ProfileTestKoin.palette(app)
        val settings = Robolectric.buildActivity(SettingsPreferenceActivity::class.java).setup().get()
        val fragment = settings.supportFragmentManager.findFragmentById(R.id.fragment_container) as SettingsFragment

        fragment.findPreference<SwitchPreferenceCompat>("key_notification_chats_show_preview")!!.performClick()
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("key_notification_chats_show_preview", true))

        fragment.findPreference<androidx.preference.Preference>("chat_background")!!.performClick()
        val pick = shadowOf(settings).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.data)
        assertEquals(SettingsFragment.REQUEST_PICK_BACKGROUND, pick.requestCode)
    }
}
