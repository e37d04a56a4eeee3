package com.l4b.app.notifications

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.google.gson.JsonArray
import com.ixvobex.messenger.sdk.main.FMAccountService
import com.ixvobex.messenger.sdk.repository.network.socket.FMSocketService
import com.l4b.app.ShadowLinkApplication
import com.l4b.app.rooms.ChatTestEnv
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A chat message arriving over the messaging socket shows as a notification: the SDK's
 * FMNotification broadcast reaches the app's receiver, which has MessageNotifier show the message;
 * being added to a colleague's group shows the group's notification.
 */
@RunWith(RobolectricTestRunner::class)
// The SDK's services are process singletons: a sandbox (a process) of its own, as RoomChatTest.
@Config(shadows = [ShadowLinkApplication::class], instrumentedPackages = ["com.l4b.app.notifications"])
class MessageNotificationTest {
    @Test
    fun messageFromBobShowsAsANotification() {
        val env = ChatTestEnv()
        val roomId = env.roomFromBob("Dock")
        env.syncRooms()
        FMAccountService.getShared().startService()
        ChatTestEnv.waitUntil { FMSocketService.instance.fmSocket.channel?.isJoined == true }

        env.v1("POST", "rooms/$roomId/messages", env.calls.json("message", env.calls.json("body", "Crane at nine", "type", "text")), env.session(env.bob))

        val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        ChatTestEnv.waitUntil {
            shadowOf(notifications).allNotifications.any { n ->
                NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(n)?.messages?.any { it.text.toString() == "Crane at nine" } == true ||
                    n.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString() == "Crane at nine"
            }
        }

        // Bob adds Alice to his new group: its notification shows under the group's title.
        val group = env.calls.json("title", "Night shift", "type", "group", "domain_id", env.domainId,
            "participants", JsonArray().apply { add(env.calls.json("third_party_identifier", env.alice.userUuid, "role", "member")) })
        env.v1("POST", "rooms", env.calls.json("domain_id", env.domainId, "room", group), env.session(env.bob))
        ChatTestEnv.waitUntil {
            shadowOf(notifications).allNotifications.any { n ->
                NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(n)?.let { style ->
                    style.conversationTitle == "Night shift" && style.messages.any { it.text.toString() == "You were added to Night shift" }
                } == true
            }
        }
    }
}
