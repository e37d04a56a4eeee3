package com.l4b.app.rooms

import androidx.recyclerview.widget.RecyclerView
import com.ixvobex.messenger.sdk.main.FMAccountService
import com.ixvobex.messenger.sdk.repository.network.socket.FMSocketService
import com.l4b.app.MainActivity
import com.l4b.app.ShadowLinkApplication
import com.l4b.app.StartFlow
import com.latch.app.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ChatsFragment

/**
 * The chats tab lists the user's rooms with their last message: a room Bob opened and wrote
 * in shows on Alice's first tab once the app has taken in her rooms, and a second one comes into the
 * open tab.
 */
@RunWith(RobolectricTestRunner::class)
// The SDK's services are process singletons: a sandbox (a process) of its own, as RoomChatTest.
@Config(shadows = [ShadowLinkApplication::class], instrumentedPackages = ["com.l4b.app.rooms.list"])
class ChatListTest {
    @Test
    fun roomBobWroteInShowsWithItsLastMessage() {
        val env = ChatTestEnv()
        val roomId = env.roomFromBob("Dock")
        env.v1("POST", "rooms/$roomId/messages", env.calls.json("message", env.calls.json("body", "Crane at nine", "type", "text")), env.session(env.bob))

        val main = StartFlow.open(MainActivity::class.java, env.mainIntent)
        StartFlow.waitUntil { main.supportFragmentManager.findFragmentById(R.id.fragment_container) is ChatsFragment }
        val chats = main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()
        StartFlow.waitUntil { StartFlow.texts(chats).any { it.endsWith("Crane at nine") } }
        assertTrue(chats.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount == 1)
        assertFalse(StartFlow.texts(chats).contains("No chats yet"))

        // A second room Bob opens comes into the open tab over the socket (connected as in RoomReadTest).
        FMAccountService.getShared().startService()
        StartFlow.waitUntil { FMSocketService.instance.fmSocket.channel?.isJoined == true }
        val second = env.roomFromBob("Pier")
        env.v1("POST", "rooms/$second/messages", env.calls.json("message", env.calls.json("body", "Bollard free", "type", "text")), env.session(env.bob))
        StartFlow.waitUntil { StartFlow.texts(chats).any { it.endsWith("Bollard free") } }
        assertTrue(StartFlow.texts(chats).any { it.endsWith("Crane at nine") })
    }
}
