package com.l4b.app.rooms

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.l4b.app.ShadowLinkApplication
import com.latch.app.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A message the server refused is retried from its bubble: Bob takes Alice out of his room,
 * so her text fails and its bubble offers a retry; once he adds her back, the tap on retry sends
 * it and Bob reads it.
 */
@RunWith(RobolectricTestRunner::class)
// The SDK's services are process singletons: a sandbox (a process) of its own, as RoomChatTest.
@Config(shadows = [ShadowLinkApplication::class], instrumentedPackages = ["com.l4b.app.rooms.retry"])
class FailedMessageRetryTest {
    @Test
    fun failedMessageIsSentAgainFromItsRetryButton() {
        val env = ChatTestEnv()
        val roomId = env.roomFromBob("Dock")
        val bob = env.session(env.bob)
        env.syncRooms()
        val activity = Robolectric.buildActivity(RoomDetailActivity::class.java,
            RoomDetailActivity.createIntent(RuntimeEnvironment.getApplication(), roomId)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        ChatTestEnv.waitUntil { activity.findViewById<EditText>(R.id.tv_editor) != null }
        val alice = JsonArray().apply { add(env.calls.json("third_party_identifier", env.alice.userUuid)) }
        env.v1("PUT", "rooms/$roomId/participants/remove", env.calls.json("participants", alice), bob)

        activity.findViewById<EditText>(R.id.tv_editor).setText("On my way")
        activity.findViewById<View>(R.id.iv_send).performClick()
        ChatTestEnv.waitUntil { ChatTestEnv.shows(list, "On my way") && retry(list)?.visibility == View.VISIBLE }

        env.v1("PUT", "rooms/$roomId/participants/add", env.calls.json("participants", alice), bob)
        retry(list)!!.performClick()
        ChatTestEnv.waitUntil {
            env.v1("GET", "rooms/$roomId/messages", null, bob)["data"].asJsonArray.any { it.asJsonObject["body"]?.asString == "On my way" }
        }
    }

    private fun retry(list: RecyclerView): View? =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<View>(R.id.lyt_retry) }.firstOrNull()
}
