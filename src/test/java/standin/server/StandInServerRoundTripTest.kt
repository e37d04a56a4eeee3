package standin.server

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import ch.kuon.phoenix.Channel
import com.github.openjson.JSONObject
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixvobex.messenger.sdk.config.AppConfig
import com.ixvobex.messenger.sdk.config.AppConfigImpl
import com.ixvobex.messenger.sdk.config.FMConfig
import com.ixvobex.messenger.sdk.events.FMEventHandler
import com.ixvobex.messenger.sdk.preferences.CorePreferences
import com.ixvobex.messenger.sdk.repository.CookieRepo
import com.ixvobex.messenger.sdk.repository.CookieRepoImpl
import com.ixvobex.messenger.sdk.repository.SessionRepoImpl
import com.ixvobex.messenger.sdk.repository.constant.AuthType
import com.ixvobex.messenger.sdk.repository.constant.FMEventName
import com.ixvobex.messenger.sdk.repository.constant.FMMessageSenderType
import com.ixvobex.messenger.sdk.repository.constant.FMMessageType
import com.ixvobex.messenger.sdk.repository.core.AppExecutors
import com.ixvobex.messenger.sdk.repository.models.AuthPost
import com.ixvobex.messenger.sdk.repository.models.FMMessageHolder
import com.ixvobex.messenger.sdk.repository.models.FMRoomPostHolder
import com.ixvobex.messenger.sdk.repository.models.entities.FMEvent
import com.ixvobex.messenger.sdk.repository.models.entities.FMMessage
import com.ixvobex.messenger.sdk.repository.models.entities.FMParticipant
import com.ixvobex.messenger.sdk.repository.models.entities.FMRoomObject
import com.ixvobex.messenger.sdk.repository.network.AuthenticationService
import com.ixvobex.messenger.sdk.repository.network.FMMessageService
import com.ixvobex.messenger.sdk.repository.network.FMRoomService
import com.ixvobex.messenger.sdk.repository.network.api.ServiceGenerator
import com.ixvobex.messenger.sdk.repository.network.api.ServiceGeneratorNoAuth
import com.ixvobex.messenger.sdk.repository.network.socket.FMSocket
import com.ixvobex.messenger.sdk.repository.resource.FMResult
import com.ixvobex.messenger.sdk.repository.constant.Status
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpCookie
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Registration, login, workspace pick and a room message round trip against the stand-in server.
 * The app server's part (v5.0, X-Auth-Token / Workspace-Token) is spoken with plain OkHttp, as its
 * Retrofit services are not in the build yet; the messaging part goes through the SDK's own code:
 * its Retrofit services and interceptors for login, room and message, and FMSocket on the Phoenix
 * client for the receiving account, whose event handler gets the message event.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandInServerRoundTripTest {
    private val http = OkHttpClient()
    private lateinit var server: StandInServer
    private val received = LinkedBlockingQueue<FMEvent>()

    @Before
    fun start() {
        server = StandInServer.start(0)
        CorePreferences.INSTANCE.initialize(RuntimeEnvironment.getApplication())
        // The SDK set up as the app sets it up, on the stand-in server's URLs; FMSocket hands each
        // event to the FMEventHandler it finds in Koin, and this one keeps them.
        val config = FMConfig.Builder().setBaseURL(server.baseUrl()).setSocketURL(server.socketUrl())
            .setApplicationToken("standin-application").setEnabledLogs(false).build()
        startKoin {
            modules(module {
                single<AppConfig> { AppConfigImpl().apply { setAppConfig(config) } }
                single<FMEventHandler> {
                    object : FMEventHandler {
                        override fun handleEvent(fmEvent: FMEvent, storeAsLastArchive: Boolean) {
                            received.add(fmEvent)
                        }

                        override fun handleEvents(fmEvent: List<FMEvent>, storeAsLastArchive: Boolean) {
                            received.addAll(fmEvent)
                        }
                    }
                }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
        server.shutdown()
    }

    private fun call(method: String, path: String, body: JsonObject?, vararg headers: String): Response {
        val builder = Request.Builder().url(server.baseUrl() + path)
            .method(method, body?.toString()?.toRequestBody("application/json".toMediaType()))
        for (i in headers.indices step 2) {
            builder.header(headers[i], headers[i + 1])
        }
        return http.newCall(builder.build()).execute()
    }

    private fun ok(response: Response): JsonObject {
        val text = response.body!!.string()
        assertEquals(text, 200, response.code)
        return JsonParser.parseString(text).asJsonObject
    }

    private fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    /** Registers a phone number; returns the AccountHolder's account, its Set-Cookie token as "cookie". */
    private fun register(phone: String): JsonObject {
        val requested = ok(call("POST", "v5.0/accounts/request_registration.json",
            json("""{"register_with":{"type":"otp","value":"$phone"}}""")))
        val confirmed = call("POST", "v5.0/accounts/confirm_registration.json", json(
            """{"otp":"${server.oneTimeCode(phone)}","account":{"first_name":"User $phone"},
               "registration_request_token":"${requested["registration_request_token"].asString}"}"""))
        val cookie = HttpCookie.parse(confirmed.header("Set-Cookie"))[0].value
        return ok(confirmed).getAsJsonObject("account").apply { addProperty("cookie", cookie) }
    }

    private fun <T> await(data: LiveData<T>, done: (T) -> Boolean = { true }): T {
        var value: T? = null
        data.observeForever { if (done(it)) value = it }
        val end = System.currentTimeMillis() + 10000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value!!
    }

    @Test
    fun messageSentByOneAccountArrivesOnTheOthersSocket() {
        // Registration of two accounts; the first creates a workspace and invites the second.
        val alice = register("+46700000001")
        val aliceAuth = alice["cookie"].asString
        val workspace = ok(call("POST", "v5.0/workspaces.json", json("""{"workspace":{"name":"Crew"}}"""),
            "X-Auth-Token", aliceAuth)).getAsJsonObject("workspace")
        val wsUuid = workspace["uuid"].asString
        val aliceDetails = ok(call("GET", "v5.0/workspaces/$wsUuid/details.json", null,
            "X-Auth-Token", aliceAuth)).getAsJsonObject("workspace_details")
        ok(call("POST", "v5.0/users/invite.json", json("""{"users":[{"phone_number":"+46700000002"}]}"""),
            "X-Auth-Token", aliceAuth, "Workspace-Token", aliceDetails["workspace_token"].asString))
        register("+46700000002")

        // Login (authentication) of the second account, joining by the invite and picking the workspace.
        val requested = ok(call("POST", "v5.0/accounts/request_authentication.json",
            json("""{"authenticate_with":{"type":"otp","value":"+46700000002"}}""")))
        val bob = ok(call("POST", "v5.0/accounts/confirm_authentication.json", json(
            """{"otp":"${server.oneTimeCode("+46700000002")}",
               "authentication_request_token":"${requested["authentication_request_token"].asString}"}""")))
            .getAsJsonObject("account")
        val bobAuth = bob["auth_token"].asString
        ok(call("POST", "v5.0/workspaces/join.json",
            json("""{"workspace_invite_token":"${server.inviteToken("+46700000002")}"}"""), "X-Auth-Token", bobAuth))
        val picked = ok(call("GET", "v5.0/workspaces.json?page=1&per_page=20", null, "X-Auth-Token", bobAuth))
            .getAsJsonArray("data")[0].asJsonObject
        assertEquals(wsUuid, picked["uuid"].asString)
        val bobDetails = ok(call("GET", "v5.0/workspaces/$wsUuid/details.json", null, "X-Auth-Token", bobAuth))
            .getAsJsonObject("workspace_details")

        // The second account logs in to the messaging server through the SDK and listens on its socket.
        val executors = AppExecutors.getInstance()
        val bobCookies = CookieRepoImpl()
        val bobService = ServiceGeneratorNoAuth(bobCookies, server.baseUrl()).createService(AuthenticationService::class.java)
        val bobLogin: FMResult<*> = await(SessionRepoImpl(executors, bobService, bobCookies)
            .loginWithToken(bob.getAsJsonObject("fm_account")["access_token"].asString)) { it.status != Status.LOADING }
        assertEquals(Status.SUCCESS, bobLogin.status)
        val socket = FMSocket()
        socket.connect(server.socketUrl(), CorePreferences.INSTANCE.authToken!!)
        // A push on the account channel is answered once the channel is joined.
        val joined = CountDownLatch(1)
        while (socket.channel == null) {
            Thread.sleep(10)
        }
        socket.channel.push("ping", JSONObject()).receive("ok") { _: Channel.Message -> joined.countDown() }
        assertEquals(true, joined.await(10, TimeUnit.SECONDS))

        // The first account logs in through the SDK too, opens a room with the second and sends a message.
        val aliceCookies = object : CookieRepo {
            var token: String? = null
            override fun getAccountAuthToken() = token
            override fun setAccountAuthToken(accountAuthToken: String?) { token = accountAuthToken }
            override fun getAppBundleId(): String? = null
            override fun setAppBundleId(appBundleId: String?) {}
            override fun getApplicationId(): String? = alice.getAsJsonObject("fm_account")["fm_application_id"].asString
            override fun setApplicationId(applicationId: String?) {}
            override fun getDeviceId(): String? = null
            override fun setDeviceId(deviceId: String?) {}
        }
        val aliceService = ServiceGeneratorNoAuth(aliceCookies, server.baseUrl()).createService(AuthenticationService::class.java)
        assertEquals(200, await(aliceService.login(AuthPost(type = AuthType.TOKEN,
            accessToken = alice.getAsJsonObject("fm_account")["access_token"].asString))).code)
        val aliceApi = ServiceGenerator(SessionRepoImpl(executors, aliceService, aliceCookies), aliceCookies, server.baseUrl())
        val room = await(aliceApi.createService(FMRoomService::class.java).createRoom(true, FMRoomPostHolder(
            FMRoomObject(participants = listOf(FMParticipant(identifier = bobDetails["user_uuid"].asString))),
            workspace["fm_domain_id"].asString))).body!!.roomObject!!
        val sent = await(aliceApi.createService(FMMessageService::class.java)
            .createMessage(room.roomId, FMMessageHolder(FMMessage(body = "hello", type = FMMessageType.TEXT)))).body!!.message!!

        var event: FMEvent? = null
        while (event?.eventName != FMEventName.MESSAGE) {
            event = received.poll(10, TimeUnit.SECONDS)
            assertNotNull("no message event on the socket", event)
        }
        val message = Gson().fromJson(event!!.data.toString(), FMMessage::class.java)
        assertEquals(sent.messageId, message.messageId)
        assertEquals("hello", message.body)
        assertEquals(room.roomId, message.roomId)
        assertEquals(aliceDetails["user_uuid"].asString, message.senderId)
        assertEquals(FMMessageSenderType.OTHER, message.senderType)
        socket.disconnect()
    }
}
