package com.l4b.app.firebase

import android.app.Application
import android.os.Looper
import androidx.room.Room
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonArray
import com.l4b.app.repository.db.ChannelDatabase
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.AppServerCalls
import standin.server.StandInServer
import unnamed.AccountRepository
import unnamed.ApiClient
import unnamed.AttachmentApi
import unnamed.AttachmentRepository
import unnamed.ChannelNotificationHandler
import unnamed.ChannelRepository
import unnamed.ChannelRepositoryImpl
import unnamed.ContentApi
import unnamed.DiskNetworkMainExecutors
import unnamed.NotificationPresenter
import unnamed.TokenStore
import unnamed.UserApi
import unnamed.WorkspaceRepository
import com.ixvobex.messenger.sdk.di.appModule as sdkModule
import com.ixvobex.messenger.sdk.main.FMMain
import com.ixvobex.messenger.sdk.config.FMConfig
import com.ixvobex.messenger.sdk.repository.network.S3Service

/**
 * N2: a post in a followed channel makes the stand-in server send the follower an FCM data message;
 * handed to the app's messaging service as the host hands it, it reaches the channel repository
 * through the content broadcast and is kept for the notifications tab.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (a distinct instrumentation config makes one): the messaging SDK's singletons
// keep the Koin they first see, so the ones this test creates must not be the SDK tests' ones.
@Config(application = Application::class, instrumentedPackages = ["com.l4b.app.firebase"])
class PushReceivedTest {
    private lateinit var server: StandInServer
    private lateinit var calls: AppServerCalls
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, ChannelDatabase::class.java).allowMainThreadQueries().build()

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Before
    fun start() {
        server = StandInServer.start(0)
        calls = AppServerCalls(server)
        val accounts = proxy<AccountRepository> { if (it == "isLoggedIn") true else null }
        val tokens = proxy<TokenStore> { null }
        val api = ApiClient(accounts, tokens, server.baseUrl(), "2.0.1", 1609, "com.latch.app")
        val direct = Executor { it.run() }
        val repo = ChannelRepositoryImpl(app, DiskNetworkMainExecutors(direct, direct, direct), db,
            api.createService(ContentApi::class.java), api.createService(UserApi::class.java), api.createService(S3Service::class.java),
            proxy<WorkspaceRepository> { null }, proxy<AttachmentRepository> { null }, api.createService(AttachmentApi::class.java))
        FMMain.shared.setContext(app)
        if (GlobalContext.getOrNull() != null) stopKoin()
        startKoin {
            // The messaging SDK's graph, as the app loads it beside its own.
            modules(sdkModule, module {
                single { accounts }
                single<ChannelRepository> { repo }
                single<NotificationPresenter> { ChannelNotificationHandler(app) }
            })
        }
        FMMain.shared.initWithConfig(FMConfig.Builder().setApplicationToken("standin-application")
            .setBaseURL(server.baseUrl()).setSocketURL(server.socketUrl()).setMessageQueueEnabled(false).build())
    }

    @After
    fun stop() {
        stopKoin()
        db.close()
        server.shutdown()
    }

    @Test
    fun postInAFollowedChannelArrivesAsAPushAndIsKeptForTheTab() {
        val author = calls.signIn("+46700000301")
        val workspace = calls.workspace(author, "Crew")
        val authorWs = calls.workspaceToken(author, workspace)
        calls.rest("POST", "v5.0/users/invite.json", calls.json("users", JsonArray().apply { add(calls.json("invite_number", "+46700000302")) }),
            "X-Auth-Token", author, "Workspace-Token", authorWs)
        val follower = calls.signIn("+46700000302")
        calls.rest("POST", "v5.0/workspaces/join.json", calls.json("workspace_invite_token", server.inviteToken("+46700000302")), "X-Auth-Token", follower)
        calls.rest("POST", "v5.0/fcm_tokens.json", calls.json("fcm_token", calls.json("token", "follower-device")), "X-Auth-Token", follower)
        val channel = calls.channel(author, authorWs, "Site news")
        calls.rest("POST", "v5.0/channel_followers.json", calls.json("channel_follower", calls.json("channel_uuid", channel)),
            "X-Auth-Token", follower, "Workspace-Token", calls.workspaceToken(follower, workspace))
        calls.post(author, authorWs, channel, "Crane arrives at nine")

        val pushes = server.pushesTo("follower-device")
        assertEquals(1, pushes.size)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(pushes[0]).build())
        shadowOf(Looper.getMainLooper()).idle()

        val kept = db.notificationDao().getBadgeNotifications(workspace)
        assertEquals(listOf("Site news" to "Crane arrives at nine"), kept.map { it.title to it.description })
    }
}
