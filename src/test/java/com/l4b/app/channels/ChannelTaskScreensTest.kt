/*
 * Exercises the create-task, task edit and create-event screens under Robolectric. The first two
 * tests start through channel(), which signs up, stores the request headers and AppServerCalls in
 * fields and makes a channel; their results are then read back over REST rather than from the
 * screens. The create-event test signs nobody up and only watches the toolbar's create item as
 * fields are filled. Dialogs and the followers picker are driven through Robolectric shadows, with
 * waits between steps because the screens load and save asynchronously.
 */
package com.l4b.app.channels

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.l4b.app.ShadowLinkApplication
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
import standin.server.AppServerCalls
import unnamed.TokenStore

/**
 * The channel's task screens in the app against the stand-in server: a task filled in on the
 * create-task screen reaches the server; a task edited on its edit screen is saved; the
 * new-event form offers its create action once every field is filled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkApplication::class])
class ChannelTaskScreensTest {
    @After
    fun stop() = stopKoin()

    /**
     * Set by channel(): a test or helper that uses calls or headers must call channel() first, or
     * lateinit throws.
     */
    private lateinit var calls: AppServerCalls
    private lateinit var headers: Array<String>

    /** Signs up, makes a workspace and a channel in it; returns the channel's uuid. */
    private fun channel(phone: String): String {
        StartFlow.signUpAndPickWorkspace(phone, "Ward 16")
        val tokens = GlobalContext.get().get<TokenStore>()
        // Name/value pairs: index 1 is the account token and index 3 the workspace token, as
        // calls.channel takes them.
        headers = arrayOf("X-Auth-Token", tokens.getAccountAuthToken()!!, "Workspace-Token", tokens.getToken()!!)
        calls = AppServerCalls(ShadowLinkApplication.server)
        return calls.channel(headers[1], headers[3], "Night shift")
    }

    /**
     * Depth-first search that checks the view itself before its children, in index order; the lazy
     * sequence stops at the first match, and null comes back when none is found.
     */
    private fun <V : View> first(view: View, type: Class<V>): V? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { first(view.getChildAt(it), type) }.firstOrNull()
        else -> null
    }

    @Test
    fun aTaskFilledInOnTheCreateScreenReachesTheServer() {
        val channel = channel("+46700000161")
        val screen = Robolectric.buildActivity(CreateChannelTaskActivity::class.java,
            CreateChannelTaskActivity.newIntent(RuntimeEnvironment.getApplication(), channel)).setup().get()
        // The binding is taken from the content frame's first child, which is the view the
        // activity inflated with data binding; the !! fails the test if no binding is attached.
        val form = DataBindingUtil.getBinding<unnamed.MainScreenBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        form.nameInput.setText("Restock the ward")
        form.searchInput.setText("Gloves and gauze")
        // The due date: today, at the time the picker offers.
        form.countText.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Accepting the date leads to the time picker, so the test waits for it to become the
        // latest dialog before clicking its button.
        StartFlow.waitUntil { ShadowDialog.getLatestDialog() is TimePickerDialog }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The assignee: the channel's owner ticked in the picker of the channel's followers.
        form.hintText.performClick()
        // The picker's list is looked up again on every call, because it is added to the container
        // only after the click.
        fun followers() = screen.findViewById<View>(R.id.fragment_container).findViewById<RecyclerView>(R.id.recyclerView)
        StartFlow.waitUntil { (followers()?.childCount ?: 0) > 0 }
        val followers = followers()
        // first() finds the checkbox wherever it sits inside the row layout.
        first(followers.getChildAt(0), CheckBox::class.java)!!.performClick()
        // The wait holds off the click until the fab has a listener attached.
        StartFlow.waitUntil { form.fab.hasOnClickListeners() }
        form.fab.performClick()

        // The success AlertDialog is matched by its title text, so any other dialog that is latest
        // on the way is skipped.
        shadowOf(screen).clickMenuItem(R.id.menu_create)
        StartFlow.waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == screen.getString(R.string.success) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartFlow.waitUntil { screen.isFinishing }

        // Only the channel's task posts are listed; exactly one with the typed title shows a
        // single task was made, and its task_uuid leads to the task whose description holds the
        // second input's text.
        val posts = calls.rest("GET", "v5.0/contents?channel_uuid=$channel&content_type=task", null, *headers)["data"].asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("Restock the ward"), posts.map { it["title"].asString })
        val task = calls.rest("GET", "v5.0/tasks/${posts[0]["task_uuid"].asString}.json", null, *headers)["task"].asJsonObject
        assertEquals("Gloves and gauze", task["description"].asString)
    }

    /** A task posted in the channel as another app of its owner would; returns its uuid. */
    private fun task(channel: String, title: String): String =
        calls.rest("POST", "v5.0/tasks.json", calls.json("task", calls.json("title", title, "description", "Before the night round", "due_date", "2026-12-20T18:00:00.000Z"),
            "parent_object", calls.json("type", "Channel", "uuid", channel)), *headers)["task"].asJsonObject["uuid"].asString

    @Test
    fun aTaskEditedOnTheEditScreenIsSavedWithItsNewTitle() {
        val channel = channel("+46700000164")
        val task = task(channel, "Sort the linen")
        // The task's post is data[0], the channel's only post; its author uuid and post uuid go to
        // the edit screen along with the task uuid.
        val post = calls.rest("GET", "v5.0/contents?channel_uuid=$channel", null, *headers)["data"].asJsonArray[0].asJsonObject
        val screen = Robolectric.buildActivity(ChannelTaskEditActivity::class.java, ChannelTaskEditActivity.Companion.createIntent(
            RuntimeEnvironment.getApplication(), channel, task, post["user_uuid"].asString, post["uuid"].asString)).setup().get()
        val title = screen.findViewById<TextView>(R.id.et_task_title)
        // The edit is made only after the loaded title shows, so the text set next is what the
        // screen holds when it saves.
        StartFlow.waitUntil { title.text.toString() == "Sort the linen" }
        title.text = "Sort and fold the linen"

        shadowOf(screen).clickMenuItem(R.id.menu_update)
        StartFlow.waitUntil { screen.isFinishing }
        // The saved title is read back from the task endpoint, not from the screen.
        assertEquals("Sort and fold the linen", calls.rest("GET", "v5.0/tasks/$task.json", null, *headers)["task"].asJsonObject["title"].asString)
    }

    @Test
    fun theNewEventFormOffersCreateOnceEveryFieldIsFilled() {
        val screen = Robolectric.buildActivity(CreateEventActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CreateEventActivity::class.java).putExtra("ARG_CHANNEL_UUID", "c1")).setup().get()
        val toolbar = screen.findViewById<Toolbar>(R.id.toolbar)
        // Runs the main looper's pending tasks first, so a menu update posted after a text change
        // has applied before visibility is read.
        fun createShown(): Boolean {
            shadowOf(Looper.getMainLooper()).idle()
            return toolbar.menu.findItem(R.id.menu_create).isVisible
        }
        assertFalse(createShown())
        screen.findViewById<TextView>(R.id.tv_location_selected).text = "Ward 3"
        screen.findViewById<TextView>(R.id.et_event_title).text = "Fire drill"
        screen.findViewById<TextView>(R.id.et_description).text = "All staff on the floor"
        screen.findViewById<TextView>(R.id.tv_date_selected).text = "20 Dec 2026"
        // Four of the five fields filled still leave create hidden; the time field completes the
        // set and shows it.
        assertFalse(createShown())
        screen.findViewById<TextView>(R.id.tv_time_selected).text = "10:00"
        assertTrue(createShown())
    }
}
