/*
 * Runs the developer screen as a Robolectric activity after a full sign-up, then works three of
 * its option rows through their real views and checks where each one's effect lands: the account
 * repository, the stored server preference, and the next started activity. The row helper finds an
 * option by its class in the adapter's items rather than by position, then scrolls it into view
 * and waits for layout before it hands back the row. The dependency container started with the app
 * is stopped after the test.
 */
package com.l4b.app.developer

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.l4b.app.ShadowLinkApplication
import com.l4b.app.SplashScreen
import com.l4b.app.StartFlow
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
import org.robolectric.shadows.ShadowDialog
import unnamed.AccountRepository
import unnamed.BuildConfig
import unnamed.DeveloperOptionAdapter
import unnamed.DeveloperOptionBase
import unnamed.LogoutSettingItem
import unnamed.ServerUrlPreference
import unnamed.SessionInfoOption
import unnamed.SharedPreferencesManager

/**
 * The developer screen, opened by its intent on the app hosted against the stand-in server: the session row
 * names the signed-in account, the server row stores the URL typed after a long press (a tap goes back to the
 * build's server), and the log-out row ends the session and starts the launcher again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkApplication::class])
class DeveloperScreenTest {
    /**
     * Koin keeps one global context per process, and the app's start creates it again, so it is
     * stopped after each test.
     */
    @After
    fun stop() = stopKoin()

    /** The shown row of the option of this type. */
    private fun DeveloperActivity.row(type: Class<out DeveloperOptionBase>): View {
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        // indexOfFirst gives -1 when no item is of that type, and no view holder ever exists for
        // -1.
        val position = (list.adapter as DeveloperOptionAdapter).items.indexOfFirst { type.isInstance(it) }
        list.scrollToPosition(position)
        // scrollToPosition only asks for a layout, so the holder exists only once that layout pass
        // has run.
        StartFlow.waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        // The wait above has just seen this holder as non-null.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.description() = findViewById<TextView>(R.id.textViewDescription).text.toString()

    @Test
    fun sessionServerAndLogOutRowsDoTheirWork() {
        StartFlow.signUpAndPickWorkspace("+46700000184", "Ward 12")
        val app = RuntimeEnvironment.getApplication()
        val accounts = GlobalContext.get().get<AccountRepository>()
        val developer = Robolectric.buildActivity(DeveloperActivity::class.java, Intent(app, DeveloperActivity::class.java)).setup().get()

        // The sign-up gave the repository an account, so its id is known here and shows in the
        // row's text.
        assertEquals("Logged in, account " + accounts.getAccountId(), developer.row(SessionInfoOption::class.java).description())

        val server = developer.row(ServerUrlPreference::class.java)
        server.performLongClick()
        // getLatestDialog returns the most recently shown dialog, which is the one the long press
        // opened.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (shadowOf(dialog).view as EditText).setText("http://127.0.0.1:8080/")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs the work the OK button posted before the stored URL is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("http://127.0.0.1:8080/", SharedPreferencesManager.getCurrentServer(app))
        assertEquals("http://127.0.0.1:8080/", server.description())
        // A plain tap on the same row puts the build's configured URL back.
        server.performClick()
        assertEquals(BuildConfig.SERVER_URL, SharedPreferencesManager.getCurrentServer(app))

        developer.row(LogoutSettingItem::class.java).performClick()
        // The launch is checked by the class name of the started intent's component.
        assertEquals(SplashScreen::class.java.name, shadowOf(developer).nextStartedActivity.component!!.className)
        assertTrue(developer.isFinishing)
        assertFalse(accounts.isLoggedIn())
    }
}
