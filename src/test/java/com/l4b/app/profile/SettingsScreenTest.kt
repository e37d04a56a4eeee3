/*
 * One test drives the general settings fragment. A switch click must flip its value in the default
 * shared preferences, and the chat background preference must start an image pick for result. The
 * rest is played by hand: a real PNG is fed back as the pick result, the crop activity is built
 * from the intent the fragment started, its Crop button is pressed and the cropper's result is
 * returned to the settings activity. The stored type and path are then checked against the
 * activity's background file.
 */
package com.l4b.app.profile

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.content.Intent
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.Button
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import com.l4b.app.settings.SettingsPreferenceActivity
import com.latch.app.R
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppPreferences
import unnamed.SettingsFragment
import unnamed.SharedPreferencesManager

/**
 * The general settings screen stores a switched setting, and its chat background entry asks for a picture,
 * crops the picked one and stores the cropped picture as the custom chat background.
 */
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
        // The read defaults to true, so it passes only if the click wrote false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("key_notification_chats_show_preview", true))

        fragment.findPreference<androidx.preference.Preference>("chat_background")!!.performClick()
        // The pick is recorded, not launched; receiveResult below finds its request code by this
        // same intent.
        val pick = shadowOf(settings).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.data)
        assertEquals(SettingsFragment.REQUEST_PICK_BACKGROUND, pick.requestCode)

        // The crop steps: the picked picture is copied and handed to the cropper, whose result becomes the background.
        val picked = File(app.cacheDir, "picked.png")
        // A real 60 by 90 PNG, so the cropper has a decodable picture at the returned URI.
        picked.outputStream().use { Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val cropRequest = shadowOf(settings).nextStartedActivityForResult
        assertEquals(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, cropRequest.requestCode)
        val crop = Robolectric.buildActivity(CropImageActivity::class.java, cropRequest.intent).setup().get()
        // The cropper's window: the picture above its Cancel and Crop buttons.
        val cropWindow = crop.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        // The button is found by position, the second child of the row that is the window's second
        // child; the text check below fails if that layout changes.
        val cropButton = (cropWindow.getChildAt(1) as ViewGroup).getChildAt(1) as Button
        assertEquals("Crop", cropButton.text.toString())
        cropButton.performClick()
        // The cropper's result code and data go back to the settings activity under the crop
        // request's intent, as the system would return them.
        shadowOf(settings).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        assertEquals(0, SharedPreferencesManager.getWallpaperType(app))
        val background = File(SharedPreferencesManager.getWallpaperUri(app).path!!)
        assertEquals(settings.backgroundFile, background)
        // decodeFile returns null for unreadable data, so a positive width shows the stored file
        // holds a picture.
        assertTrue(BitmapFactory.decodeFile(background.path).width > 0)
    }
}
