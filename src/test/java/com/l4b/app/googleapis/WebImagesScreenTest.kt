/*
 * Covers the web image search screen with the search service pointed at the test server. The first
 * test uploads a small PNG, turns the feature on, marks the network as online, searches through
 * the toolbar's SearchView, taps the one result and reads back the result intent and the file it
 * points to. The second test turns the feature off and expects an error dialog and an empty grid.
 * The online() and search() helpers hold the setup that both tests share.
 */
package com.l4b.app.googleapis

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.l4b.app.ShadowLinkApplication
import com.l4b.app.StartFlow
import com.latch.app.R
import java.io.ByteArrayOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.FirebaseConfigRepo
import unnamed.ServiceGeneratorWebImages

/**
 * The web image search of the channel cover step (switched on as the developer screen's
 * feature flag does) finds the images the stand-in search server holds, and the picked one comes
 * back as a JPEG file with its address; switched off, a search shows the error and no image.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkApplication::class])
class WebImagesScreenTest {
    /**
     * Each test starts the app and its Koin context, which has to be stopped before the next test
     * starts it again.
     */
    @After
    fun stop() = stopKoin()

    /**
     * Gives the active network the internet capability, so a check for connectivity passes under
     * Robolectric.
     */
    private fun online() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    private fun search(query: String): WebImagesActivity {
        // setup() takes the activity through create, start and resume, so the toolbar menu and its
        // search view exist.
        val screen = Robolectric.buildActivity(WebImagesActivity::class.java, WebImagesActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        (screen.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView).setQuery(query, false)
        return screen
    }

    @Test
    fun aSearchShowsTheFoundImagesAndThePickedOneIsSavedAsAFile() {
        val server = ShadowLinkApplication.server
        // The base URL is set before any search runs, so the request goes to the test server.
        ServiceGeneratorWebImages.BASE_URL = server.baseUrl()
        // A 48 by 32 bitmap encoded as PNG. The size is checked again on the saved file at the
        // end.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val link = server.baseUrl() + "s3/web/breakwater.png"
        // PUT stores the image on the server under this path, and the response is closed at once
        // because only the stored image is needed.
        OkHttpClient().newCall(Request.Builder().url(link).put(png.toRequestBody("image/png".toMediaType())).build()).execute().close()
        // The feature flag is set on the config repository, so the screen sees it turned on.
        GlobalContext.get().get<FirebaseConfigRepo>().setWebImagesEnabled(true)
        // The device's network reaches the internet (the screen asks before it searches).
        online()

        val screen = search("Breakwater")
        val grid = screen.findViewById<RecyclerView>(R.id.recycler_view)
        // Results load asynchronously, so the test waits until the grid has laid out exactly one
        // row.
        StartFlow.waitUntil { grid.childCount == 1 }

        grid.getChildAt(0).performClick()
        // Picking an image saves it before the screen finishes, so finishing marks the result as
        // ready.
        StartFlow.waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent
        assertEquals(link, result.getStringExtra(WebImagesActivity.EXTRA_URL))
        // The result intent's data is a file URI, and its path is decoded back into a bitmap.
        val saved = BitmapFactory.decodeFile(result.data!!.path)
        // The saved image keeps the uploaded 48 by 32 size.
        assertEquals(48 to 32, saved.width to saved.height)
    }

    @Test
    fun withWebImagesSwitchedOffASearchShowsTheErrorAndNoImage() {
        ServiceGeneratorWebImages.BASE_URL = ShadowLinkApplication.server.baseUrl()
        online()
        // Turned off after going online, so the only thing stopping the search is the flag.
        GlobalContext.get().get<FirebaseConfigRepo>().setWebImagesEnabled(false)
        val screen = search("Breakwater")
        // The search itself opens the dialog, so the latest dialog is the error.
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(screen.getString(R.string.error_try_again), error.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // No result was ever added to the grid's adapter.
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }
}
