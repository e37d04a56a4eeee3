package com.l4b.app.share

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.l4b.app.ShadowLinkApplication
import com.l4b.app.rooms.ChatTestEnv
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ChatSelectFragment

/**
 * Text shared from another app reaches a chat: the share target hands the text
 * to the share screen, and the chat picked there, or the contact picked on its contacts tab, gets it
 * as a message.
 */
@RunWith(RobolectricTestRunner::class)
// The SDK's services are process singletons: a sandbox (a process) of its own, as RoomChatTest.
@Config(shadows = [ShadowLinkApplication::class], instrumentedPackages = ["com.l4b.app.share"])
class ShareIntoChatTest {
    @Test
    fun sharedTextIsSentToThePickedChat() {
        val env = ChatTestEnv()
        val roomId = env.roomFromBob("Dock")
        env.syncRooms()

        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Gate code 4411")
        val receiver = Robolectric.buildActivity(ReceivingSharedContentActivity::class.java, send).setup().get()
        val shareIntent = shadowOf(receiver).nextStartedActivity
        assertEquals(ShareToActivityKt::class.java.name, shareIntent.component!!.className)

        val share = Robolectric.buildActivity(ShareToActivityKt::class.java, shareIntent).setup().get()
        // The chats tab lists Alice's one room, Bob's: a tap on it shares there.
        val chats = share.supportFragmentManager.fragments.first { it is ChatSelectFragment }
        val list = chats.requireView().findViewById<RecyclerView>(com.latch.app.R.id.recyclerView)
        ChatTestEnv.waitUntil { ChatTestEnv.shows(list, "No messages yet") && list.childCount == 1 }
        list.getChildAt(0).performClick()

        val bob = env.session(env.bob)
        ChatTestEnv.waitUntil {
            env.v1("GET", "rooms/$roomId/messages", null, bob)["data"].asJsonArray.any { it.asJsonObject["body"]?.asString == "Gate code 4411" }
        }

        // Shared to Bob picked on the contacts tab, the text reaches him in a room with Alice.
        val again = Robolectric.buildActivity(ShareToActivityKt::class.java, shadowOf(Robolectric.buildActivity(ReceivingSharedContentActivity::class.java,
            Intent(send).putExtra(Intent.EXTRA_TEXT, "Berth twelve")).setup().get()).nextStartedActivity).setup().get()
        again.viewPager.currentItem = 1
        val people = again.contactSelectFragment.requireView().findViewById<RecyclerView>(com.latch.app.R.id.recyclerView)
        ChatTestEnv.waitUntil { people.childCount > 0 }
        people.getChildAt(0).performClick()
        ChatTestEnv.waitUntil { again.fab.isShown }
        again.fab.performClick()
        ChatTestEnv.waitUntil {
            env.v1("GET", "rooms", null, bob)["data"].asJsonArray.any { it.asJsonObject["last_message"]?.asJsonObject?.get("body")?.asString == "Berth twelve" }
        }
    }
}
