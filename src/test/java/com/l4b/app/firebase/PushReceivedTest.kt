package com.l4b.app.firebase

import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonArray
import com.l4b.app.ShadowLinkApplication
import com.l4b.app.StartFlow
import com.l4b.app.repository.db.ChannelDatabase
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.AppServerCalls
import unnamed.AppPreferences
import unnamed.DiskNetworkMainExecutors

/**
 * A post in a followed channel makes the stand-in server send the follower an FCM data message;
 * handed to the app's messaging service as the host hands it, it reaches the channel repository
 * through the content broadcast and is kept, once, for the notifications tab.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a distinct instrumentation config makes one): what the app's and the messaging
// SDK's singletons keep from this start stays out of the other hosted tests.
@Config(shadows = [ShadowLinkApplication::class], instrumentedPackages = ["com.l4b.app.firebase"])
class PushReceivedTest {
    private val server = ShadowLinkApplication.server
    private val calls = AppServerCalls(server)

    @After
    fun stop() = stopKoin()

    @Test
    fun postInAFollowedChannelArrivesAsAPushAndIsKeptForTheTab() {
        StartFlow.signUpAndPickWorkspace("+46700000301", "Crew")
        val follower = AppPreferences.getAccount()!!.authToken!!
        val workspace = AppPreferences.getCurrentWorkspaceUuid()!!
        calls.rest("POST", "v5.0/users/invite.json", calls.json("users", JsonArray().apply { add(calls.json("invite_number", "+46700000302")) }),
            "X-Auth-Token", follower, "Workspace-Token", calls.workspaceToken(follower, workspace))
        val author = calls.signIn("+46700000302")
        calls.rest("POST", "v5.0/workspaces/join.json", calls.json("workspace_invite_token", server.inviteToken("+46700000302")), "X-Auth-Token", author)
        val authorWs = calls.workspaceToken(author, workspace)
        val channel = calls.channel(author, authorWs, "Site news")
        calls.rest("POST", "v5.0/channel_followers.json", calls.json("channel_follower", calls.json("channel_uuid", channel)),
            "X-Auth-Token", follower, "Workspace-Token", calls.workspaceToken(follower, workspace))
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onNewToken("follower-device")
        StartFlow.waitUntil { "follower-device" in server.appPushTokens() }
        calls.post(author, authorWs, channel, "Crane arrives at nine")

        val pushes = server.pushesTo("follower-device")
        assertEquals(1, pushes.size)
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(pushes[0]).build())

        // Each receiver of the broadcast keeps the notification on the app's disk executor.
        val disk = GlobalContext.get().get<DiskNetworkMainExecutors>().diskIO() as ThreadPoolExecutor
        val db = GlobalContext.get().get<ChannelDatabase>()
        fun kept() = Executors.newSingleThreadExecutor().submit<List<Pair<String?, String?>>> {
            db.notificationDao().getBadgeNotifications(workspace).map { it.title to it.description } }.get()
        StartFlow.waitUntil { kept().isNotEmpty() && disk.completedTaskCount == disk.taskCount }
        assertEquals(listOf("Site news" to "Crane arrives at nine"), kept())
    }
}
