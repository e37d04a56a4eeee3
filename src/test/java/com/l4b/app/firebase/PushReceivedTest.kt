package com.l4b.app.firebase

import android.app.Application
import android.os.Looper
import androidx.room.Room
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.l4b.app.repository.db.ChannelDatabase
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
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
    private val http = OkHttpClient()
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, ChannelDatabase::class.java).allowMainThreadQueries().build()

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private fun rest(method: String, path: String, body: JsonObject?, vararg headers: String): JsonObject {
        val request = Request.Builder().url(server.baseUrl() + path)
            .method(method, body?.toString()?.toRequestBody("application/json".toMediaType()))
        for (i in headers.indices step 2) request.header(headers[i], headers[i + 1])
        http.newCall(request.build()).execute().use { response ->
            val text = response.body!!.string()
            assertEquals(text, 200, response.code)
            return if (text.isEmpty()) JsonObject() else JsonParser.parseString(text).asJsonObject
        }
    }

    private fun json(vararg kv: Any): JsonObject = JsonObject().apply {
        for (i in kv.indices step 2) (kv[i + 1] as? JsonObject)?.let { add(kv[i] as String, it) } ?: addProperty(kv[i] as String, kv[i + 1] as String)
    }

    /** Registers and signs in a phone number; returns its X-Auth-Token. */
    private fun signIn(phone: String): String {
        val registration = rest("POST", "v5.0/accounts/request_registration.json", json("register_with", json("type", "otp", "value", phone)))
        rest("POST", "v5.0/accounts/confirm_registration.json", json("otp", server.oneTimeCode(phone),
            "registration_request_token", registration["registration_request_token"].asString, "account", json("first_name", phone)))
        val login = rest("POST", "v5.0/accounts/request_authentication.json", json("authenticate_with", json("type", "otp", "value", phone)))
        return rest("POST", "v5.0/accounts/confirm_authentication.json", json("otp", server.oneTimeCode(phone),
            "authentication_request_token", login["authentication_request_token"].asString))["account"].asJsonObject["auth_token"].asString
    }

    private fun workspaceToken(auth: String, workspace: String) =
        rest("GET", "v5.0/workspaces/$workspace/details.json", null, "X-Auth-Token", auth)["workspace_details"].asJsonObject["workspace_token"].asString

    @Before
    fun start() {
        server = StandInServer.start(0)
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
        val author = signIn("+46700000301")
        val workspace = rest("POST", "v5.0/workspaces.json", json("workspace", json("name", "Crew")), "X-Auth-Token", author)["workspace"].asJsonObject["uuid"].asString
        val authorWs = workspaceToken(author, workspace)
        rest("POST", "v5.0/users/invite.json", JsonObject().apply { add("users", com.google.gson.JsonArray().apply { add(json("invite_number", "+46700000302")) }) },
            "X-Auth-Token", author, "Workspace-Token", authorWs)
        val follower = signIn("+46700000302")
        rest("POST", "v5.0/workspaces/join.json", json("workspace_invite_token", server.inviteToken("+46700000302")), "X-Auth-Token", follower)
        val followerWs = workspaceToken(follower, workspace)
        rest("POST", "v5.0/fcm_tokens.json", json("fcm_token", json("token", "follower-device")), "X-Auth-Token", follower)
        val channel = rest("POST", "v5.0/channels.json", json("channel", json("title", "Site news", "channel_access_type", "public")),
            "X-Auth-Token", author, "Workspace-Token", authorWs)["channel"].asJsonObject["uuid"].asString
        rest("POST", "v5.0/channel_followers.json", json("channel_follower", json("channel_uuid", channel)), "X-Auth-Token", follower, "Workspace-Token", followerWs)
        rest("POST", "v5.0/contents.json", json("content", json("channel_uuid", channel, "title", "Crane arrives at nine")),
            "X-Auth-Token", author, "Workspace-Token", authorWs)

        val pushes = server.pushesTo("follower-device")
        assertEquals(1, pushes.size)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(pushes[0]).build())
        shadowOf(Looper.getMainLooper()).idle()

        val kept = db.notificationDao().getBadgeNotifications(workspace)
        assertEquals(listOf("Site news" to "Crane arrives at nine"), kept.map { it.title to it.description })
    }
}
