package com.l4b.app.rooms

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.latch.app.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.l4b.app.ShadowLinkApplication

/**
 * A chat room opens with its messages and sends what is typed: the room screen loads the
 * room Bob opened, shows his newest message and, scrolled to the oldest of the first 20, the 21st
 * from the next page; Alice's typed text reaches the server as a message Bob reads.
 */
@RunWith(RobolectricTestRunner::class)
// The SDK's services are process singletons that keep the Koin graph they first met, while the
// host starts a graph per test: the chat screens get a sandbox (a process) of their own.
@Config(shadows = [ShadowLinkApplication::class], instrumentedPackages = ["com.l4b.app.rooms"])
class RoomChatTest {
    private lateinit var env: ChatTestEnv

    @Before
    fun start() {
        env = ChatTestEnv()
    }

    @Test
    fun roomShowsItsMessagesAndSendsTheTypedText() {
        val roomId = env.roomFromBob("Dock")
        val bob = env.session(env.bob)
        for (i in 1..26) env.v1("POST", "rooms/$roomId/messages", env.calls.json("message", env.calls.json("body", "Call $i", "type", "text")), bob)
        env.v1("POST", "rooms/$roomId/messages", env.calls.json("message", env.calls.json("body", "Crane at nine", "type", "text")), bob)

        env.syncRooms()
        val intent = RoomDetailActivity.createIntent(RuntimeEnvironment.getApplication(), roomId)
        val activity = Robolectric.buildActivity(RoomDetailActivity::class.java, intent).setup().get()
        ChatTestEnv.waitUntil { ChatTestEnv.shows(activity.findViewById<RecyclerView>(R.id.recycler_view), "Crane at nine") }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        ChatTestEnv.waitUntil {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            ChatTestEnv.shows(list, "Call 7")
        }

        activity.findViewById<EditText>(R.id.tv_editor).setText("On my way")
        activity.findViewById<android.view.View>(R.id.iv_send).performClick()
        ChatTestEnv.waitUntil {
            env.v1("GET", "rooms/$roomId/messages", null, bob)["data"].asJsonArray.any { it.asJsonObject["body"]?.asString == "On my way" }
        }
        val bodies = env.v1("GET", "rooms/$roomId/messages", null, bob)["data"].asJsonArray.map { it.asJsonObject["body"].asString }
        assertEquals(listOf("On my way", "Crane at nine"), bodies.take(2))
    }
}
