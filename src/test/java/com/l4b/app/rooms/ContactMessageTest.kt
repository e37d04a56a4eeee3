package com.l4b.app.rooms

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.l4b.app.ShadowLinkApplication
import com.l4b.app.share.ReceivingSharedContentActivity
import com.l4b.app.share.ShareToActivityKt
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ChatSelectFragment

/**
 * A contact card is sent to a chat: a vCard shared from the phone's contacts goes through the
 * share screen to the picked chat as a contact attachment whose body is the card's name.
 */
@RunWith(RobolectricTestRunner::class)
// The SDK's services are process singletons: a sandbox (a process) of its own, as RoomChatTest.
@Config(shadows = [ShadowLinkApplication::class], instrumentedPackages = ["com.l4b.app.rooms.contact"])
class ContactMessageTest {
    @Test
    fun sharedVCardArrivesAsAContactMessage() {
        val env = ChatTestEnv()
        val roomId = env.roomFromBob("Dock")
        env.syncRooms()
        val card = File.createTempFile("harbour", ".vcf")
        card.writeText("BEGIN:VCARD\r\nVERSION:3.0\r\nN:Master;Harbour;;;\r\nFN:Harbour Master\r\nTEL;TYPE=CELL:+46700000001\r\nEND:VCARD\r\n")

        val send = Intent(Intent.ACTION_SEND).setType("text/x-vcard").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(card))
        val receiver = Robolectric.buildActivity(ReceivingSharedContentActivity::class.java, send).setup().get()
        val share = Robolectric.buildActivity(ShareToActivityKt::class.java, shadowOf(receiver).nextStartedActivity).setup().get()
        val chats = share.supportFragmentManager.fragments.first { it is ChatSelectFragment }
        val list = chats.requireView().findViewById<RecyclerView>(com.latch.app.R.id.recyclerView)
        ChatTestEnv.waitUntil { list.childCount == 1 }
        list.getChildAt(0).performClick()

        val bob = env.session(env.bob)
        ChatTestEnv.waitUntil {
            env.v1("GET", "rooms/$roomId/messages", null, bob)["data"].asJsonArray.any { it.asJsonObject["body"]?.asString == "Harbour Master" }
        }
        val message = env.v1("GET", "rooms/$roomId/messages", null, bob)["data"].asJsonArray[0].asJsonObject
        assertEquals("contact", message["attachments"].asJsonArray[0].asJsonObject["attachment_type"].asString)
    }
}
