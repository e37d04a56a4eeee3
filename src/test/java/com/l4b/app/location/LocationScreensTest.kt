/*
 * Covers the two map screens with Google Maps replaced by a test map. One test goes from the
 * create-task screen's location icon, through the picker (its map, the permission screen, a tap
 * and the done item) and back to the create-task screen with the picker's result. The other builds
 * the viewer from its companion's intent and waits for its marker. Both tests wait for the map
 * before they grant permissions, because the permission screen is taken from whatever the map
 * screen started.
 */
package com.l4b.app.location

import android.Manifest
import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.gun0912.tedpermission.TedPermissionActivity
import com.l4b.app.ShadowLinkApplication
import com.l4b.app.StartFlow
import com.l4b.app.channels.CreateChannelTaskActivity
import com.latch.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.AppServerCalls
import unnamed.MainScreenBinding
import unnamed.TokenStore

/**
 * On the maps stand-in: a point tapped on the location picker's map is the location the
 * create-task screen gets and shows; the location viewer marks the location it is given, under
 * its title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkApplication::class])
class LocationScreensTest {
    /**
     * The sign-up starts Koin, and the next test needs it stopped.
     */
    @After
    fun stop() = stopKoin()

    /**
     * A tap is a DOWN then an UP at the same point, sharing one down time, with the UP 50 ms
     * later.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Lets the location permission screen a map screen opened grant it. */
    private fun permit(screen: Activity) {
        // The permissions are granted first, so the permission activity finds them already given
        // when it runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The permission activity is built from the intent the map screen started, as the system
        // would launch it.
        Robolectric.buildActivity(TedPermissionActivity::class.java, shadowOf(screen).nextStartedActivity).setup()
    }

    @Test
    fun aPointTappedOnTheMapIsTheTasksLocation() {
        StartFlow.signUpAndPickWorkspace("+46700000211", "Depot")
        val tokens = GlobalContext.get().get<TokenStore>()
        // The channel is made directly on the server with the signed-up account's tokens, and the
        // task screen is opened for it.
        val channel = AppServerCalls(ShadowLinkApplication.server).channel(tokens.getAccountAuthToken()!!, tokens.getToken()!!, "Yard")
        val screen = Robolectric.buildActivity(CreateChannelTaskActivity::class.java,
            CreateChannelTaskActivity.newIntent(RuntimeEnvironment.getApplication(), channel)).setup().get()
        // The screen's layout is data-bound, so its binding is read from the content view's first
        // child.
        val form = DataBindingUtil.getBinding<MainScreenBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

        // This icon starts the location picker for a result. The request is read back and run by
        // hand.
        form.closeIcon.performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(LocationSelectActivity::class.java, request.intent).setup().get()
        // The permission request follows once the map is ready, so the test waits for it before
        // permit.
        StartFlow.waitUntil { picker.map != null }
        permit(picker)
        // Done only once a point is chosen.
        assertFalse(shadowOf(picker).optionsMenu.findItem(R.id.menu_done).isVisible)
        // Up and right of the map's middle: north and east of where it looks (0, 0).
        val map = picker.supportFragmentManager.findFragmentById(R.id.map)!!.requireView()
        // 40 px right of and 30 px above the map's centre.
        tap(map, map.width / 2f + 40, map.height / 2f - 30)
        // The map marks a placed marker in its content description, and the tap sets it.
        StartFlow.waitUntil { map.contentDescription == "Marker" }
        assertTrue(shadowOf(picker).optionsMenu.findItem(R.id.menu_done).isVisible)
        shadowOf(picker).clickMenuItem(R.id.menu_done)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val picked = LocationSelectActivity.locationFromIntent(shadowOf(picker).resultIntent)
        assertTrue(picked.latitude > 0 && picked.longitude > 0)
        // The returned location is exactly the picker's selected location.
        assertEquals(picker.selectedLocation.latitude to picker.selectedLocation.longitude, picked.latitude to picked.longitude)

        // The picker's result intent is handed back to the task screen under its own request.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // The screen shows this panel once a location has come back.
        StartFlow.waitUntil { form.fourthPanel.visibility == View.VISIBLE }
    }

    @Test
    fun theViewerMarksTheGivenLocationUnderItsTitle() {
        StartFlow.signUpAndPickWorkspace("+46700000212", "Depot")
        // The intent carries the coordinates and the title "Gate B".
        val intent = LocationViewActivity.Companion(null).createIntent(RuntimeEnvironment.getApplication(), 59.33, 18.07, "Gate B", null)
        val viewer = Robolectric.buildActivity(LocationViewActivity::class.java, intent).setup().get()
        // The given title becomes the action bar's title.
        assertEquals("Gate B", viewer.supportActionBar!!.title)
        StartFlow.waitUntil { viewer.map != null }
        permit(viewer)
        val map = viewer.supportFragmentManager.findFragmentById(R.id.map)!!.requireView()
        // The marker's label is the given title, which the map puts in its content description.
        StartFlow.waitUntil { map.contentDescription == "Gate B" }
    }
}
