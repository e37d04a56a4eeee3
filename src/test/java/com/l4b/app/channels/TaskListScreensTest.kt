/*
 * Seeds a business channel and one task in it over REST with the signed-up user's tokens. It then
 * walks the UI from BusinessChannelActivity to the task list and on to the task's detail. Each
 * screen after the first is taken from the one before it with StartFlow.next. Each step waits for
 * some of the task's text before acting, since the lists fill from the server after setup.
 */
package com.l4b.app.channels

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.l4b.app.ShadowLinkApplication
import com.l4b.app.StartFlow
import com.latch.app.R
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.AppServerCalls
import unnamed.TokenStore

/**
 * A channel's tasks in the app against the stand-in server: the task list, opened from the business
 * channel's screen, lists a task posted in the channel, and a tap on it opens the task's detail
 * screen showing it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLinkApplication::class])
class TaskListScreensTest {
    /**
     * Stops the Koin context that the sign-up started, so a later test can start its own.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun aPostedTaskIsListedAndOpensItsDetail() {
        // The sign-up stores the account and workspace tokens read next. The !! makes the test
        // stop if either one is missing.
        StartFlow.signUpAndPickWorkspace("+46700000611", "Depot")
        val tokens = GlobalContext.get().get<TokenStore>()
        // Header names and values in turn, spread into each rest call.
        val headers = arrayOf("X-Auth-Token", tokens.accountAuthToken!!, "Workspace-Token", tokens.token!!)
        val calls = AppServerCalls(ShadowLinkApplication.server)
        // The channel is created with the business type, and BusinessChannelActivity is the screen
        // opened for it below.
        val channel = calls.rest("POST", "v5.0/channels.json", calls.json("channel", calls.json("title", "Loading bay",
            "channel_access_type", "public", "channel_type", "business")), *headers)["channel"].asJsonObject["uuid"].asString
        // parent_object attaches the task to the channel. The list is later checked for the title
        // and the detail screen for the description.
        calls.rest("POST", "v5.0/tasks.json", calls.json("task", calls.json("title", "Check the forklift", "description", "Brakes and horn", "due_date", "2026-12-20T18:00:00.000Z"),
            "parent_object", calls.json("type", "Channel", "uuid", channel)), *headers)

        // The business channel's screen opens its task list.
        val business = Robolectric.buildActivity(BusinessChannelActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BusinessChannelActivity::class.java).putExtra("ARG_CHANNEL_UUID", channel)).setup().get()
        business.findViewById<android.view.View>(R.id.lyt_task).performClick()
        val list = StartFlow.next(business, ChannelTasksActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.recycler_view)
        // Waiting for the title makes sure a row exists before the first child is tapped.
        StartFlow.waitUntil { "Check the forklift" in StartFlow.texts(rows) }

        // Child 0 is used because this task is the only one in the channel, so its row is the one
        // that showed the title.
        rows.getChildAt(0).findViewById<android.view.View>(R.id.ryt_task).performClick()
        val detail = StartFlow.next(list, ChannelTaskDetailActivity::class.java)
        // The description is searched for only in the detail's RecyclerView, so this passes once
        // that list has bound the task.
        StartFlow.waitUntil { "Brakes and horn" in StartFlow.texts(detail.findViewById(R.id.recycler_view)) }
    }
}
