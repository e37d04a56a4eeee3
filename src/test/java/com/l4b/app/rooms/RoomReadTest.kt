package com.l4b.app.rooms

import android.app.NotificationManager
import android.content.Context
import com.ixvobex.messenger.sdk.main.FMAccountService
import com.ixvobex.messenger.sdk.main.FMRoomService
import com.ixvobex.messenger.sdk.repository.network.socket.FMSocketService
import com.l4b.app.ShadowLinkApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Opening a room marks it read: Bob's message over the socket raises the room's unread badge
 * and shows a notification; once Alice opens the room, the badge is 0 and the notification gone.
 */
@RunWith(RobolectricTestRunner::class)
// The SDK's services are process singletons: a sandbox (a process) of its own, as RoomChatTest.
@Config(shadows = [ShadowLinkApplication::class], instrumentedPackages = ["com.l4b.app.rooms.read"])
class RoomReadTest {
    @Test
    fun openingTheRoomClearsItsBadgeAndNotification() {
        val env = ChatTestEnv()
        val roomId = env.roomFromBob("Dock")
        env.syncRooms()
        FMAccountService.getShared().startService()
        ChatTestEnv.waitUntil { FMSocketService.instance.fmSocket.channel?.isJoined == true }
        val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val rooms = FMRoomService.getShared().getRooms(env.domainId)

        env.v1("POST", "rooms/$roomId/messages", env.calls.json("message", env.calls.json("body", "Crane at nine", "type", "text")), env.session(env.bob))
        ChatTestEnv.await(rooms) { list -> list.any { it.roomId == roomId && it.badge == 1 } }
        ChatTestEnv.waitUntil { shadowOf(notifications).allNotifications.isNotEmpty() }

        Robolectric.buildActivity(RoomDetailActivity::class.java, RoomDetailActivity.createIntent(RuntimeEnvironment.getApplication(), roomId)).setup()
        ChatTestEnv.await(rooms) { list -> list.any { it.roomId == roomId && it.badge == 0 } }
        ChatTestEnv.waitUntil { shadowOf(notifications).allNotifications.isEmpty() }
    }
}
