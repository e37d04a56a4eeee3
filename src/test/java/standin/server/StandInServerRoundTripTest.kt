/*
 * Runs two accounts through the app's network code against a StandInServer and checks that a text
 * message sent by one arrives as a MESSAGE event on the other's socket. Setup starts the server,
 * initialises CorePreferences, and replaces Koin with an AppConfig aimed at the server's URLs and
 * an FMEventHandler that queues events into received. Client bundles one account's tokens with its
 * ApiClient services. register, call and ok reach the server through the app's client or through
 * raw HTTP, and await turns LiveData results into values by pumping the main looper. The steps
 * must run in order, because each uses the tokens and ids the one before returned.
 */
package standin.server

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import ch.kuon.phoenix.Channel
import com.github.openjson.JSONObject
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixvobex.messenger.sdk.config.AppConfig
import com.l4b.app.repository.constant.RegisterWithType
import com.l4b.app.repository.models.Account
import com.l4b.app.repository.models.AuthenticateWith
import com.l4b.app.repository.models.AuthenticateWithHolder
import com.l4b.app.repository.models.RequestRegistrationPost
import com.l4b.app.repository.models.WorkspaceHolder
import com.l4b.app.repository.models.WorkspaceInviteToken
import com.l4b.app.repository.models.entity.Workspace
import com.l4b.app.repository.models.network.ConfirmAuthenticationPost
import com.l4b.app.repository.models.network.ConfirmRegistrationPost
import unnamed.AccountRepository
import unnamed.ApiClient
import unnamed.SessionService
import unnamed.TokenStore
import unnamed.WorkspaceService
import java.lang.reflect.Proxy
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
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Registration, login, workspace pick and a room message round trip against the stand-in server,
 * through the app's own network code: the app server's client (ApiClient with its interceptors,
 * SessionService, WorkspaceService), and the SDK's Retrofit services and interceptors for login,
 * room and message, with FMSocket on the Phoenix client for the receiving account, whose event
 * handler gets the message event.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StandInServerRoundTripTest {
    /**
     * A bare OkHttp client for the invite, without the app's interceptors.
     */
    private val http = OkHttpClient()
    private lateinit var server: StandInServer
    /**
     * The event handler fills this queue as the socket delivers events, and the test drains it
     * with a timed poll. The blocking queue lets the test wait across threads.
     */
    private val received = LinkedBlockingQueue<FMEvent>()

    @Before
    fun start() {
        server = StandInServer.start(0)
        // The test later reads the SDK's auth token from CorePreferences to connect the socket, so
        // CorePreferences is initialised before any SDK call.
        CorePreferences.INSTANCE.initialize(RuntimeEnvironment.getApplication())
        // The SDK set up as the app sets it up, on the stand-in server's URLs; FMSocket hands each
        // event to the FMEventHandler it finds in Koin, and this one keeps them.
        val config = FMConfig.Builder().setBaseURL(server.baseUrl()).setSocketURL(server.socketUrl())
            .setApplicationToken("standin-application").setEnabledLogs(false).build()
        stopKoin() // one an earlier test left running
        startKoin {
            modules(module {
                single<AppConfig> { AppConfigImpl().apply { setAppConfig(config) } }
                single<FMEventHandler> {
                    object : FMEventHandler {
                        /**
                         * storeAsLastArchive is ignored; each event is queued as it comes.
                         */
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

    /**
     * Headers are name and value pairs in turn. The response is returned unread; ok reads its
     * body, and string() closes it.
     */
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
        // The body text is the assertion message, so a non-200 reply shows the server's text.
        assertEquals(text, 200, response.code)
        return JsonParser.parseString(text).asJsonObject
    }

    private fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    /** The app server's client as the app builds it, with its own token store (auth and workspace token). */
    private class Client(server: StandInServer) : TokenStore {
        /**
         * Both tokens start null. They change through the TokenStore setters or by direct
         * assignment from the test, as with aliceClient.workspace below.
         */
        var auth: String? = null
        var workspace: String? = null
        override fun getAccountAuthToken() = auth
        override fun setAccountAuthToken(accountAuthToken: String?) { auth = accountAuthToken }
        override fun getToken() = workspace
        override fun setToken(token: String?) { workspace = token }

        // Asked only on a 401, which this round trip does not meet.
        private val noReauthentication = Proxy.newProxyInstance(AccountRepository::class.java.classLoader,
            arrayOf(AccountRepository::class.java)) { _, _, _ -> null } as AccountRepository
        /**
         * Passing this as the TokenStore makes requests from these services read and write this
         * object's two fields, so each Client keeps its own tokens.
         */
        private val api = ApiClient(noReauthentication, this, server.baseUrl(), "2.0.1", 1609, "com.latch.app")
        val session: SessionService = api.createService(SessionService::class.java)
        val workspaces: WorkspaceService = api.createService(WorkspaceService::class.java)
    }

    /** Registers a phone number through SessionService; the client keeps the auth token from Set-Cookie. */
    private fun register(client: Client, phone: String): Account {
        // The token from requestRegistration goes to confirmRegistration together with the
        // one-time code the server holds for the phone.
        val requested = await(client.session.requestRegistration(
            RequestRegistrationPost(AuthenticateWith(RegisterWithType.OTP, phone)))).data!!
        return await(client.session.confirmRegistration(ConfirmRegistrationPost(server.oneTimeCode(phone),
            requested.authenticationRequestToken, Account(firstName = "User $phone")))).data!!.account!!
    }

    /**
     * Observes for the rest of the test and pumps the main looper until an emitted value passes
     * done, or 10 seconds pass. Only values that pass done are kept. On timeout value is still
     * null, and value!! throws.
     */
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
        val aliceClient = Client(server)
        val alice = register(aliceClient, "+46700000001")
        // The first account's workspace; its uuid and fmDomainId are used again for the room.
        val workspace = await(aliceClient.workspaces.submitWorkspace(WorkspaceHolder(Workspace(name = "Crew")))).data!!.workspace!!
        val aliceDetails = await(aliceClient.workspaces.getWorkspaceDetail(workspace.uuid)).data!!.workspaceDetails!!
        // The workspace token is stored so the invite below can send it as Workspace-Token.
        aliceClient.workspace = aliceDetails.workspaceToken
        // UserApi is not in the build yet: the invite is posted as it would post it.
        ok(call("POST", "v5.0/users/invite.json", json("""{"users":[{"phone_number":"+46700000002"}]}"""),
            "X-Auth-Token", aliceClient.auth!!, "Workspace-Token", aliceClient.workspace!!))
        // The invited number registers on a Client that is then dropped. The account is used
        // afterwards by logging in on a second Client.
        register(Client(server), "+46700000002")

        // Login (authentication) of the second account, joining by the invite and picking the workspace.
        val bobClient = Client(server)
        val requested = await(bobClient.session.requestAuthentication(
            AuthenticateWithHolder(AuthenticateWith(RegisterWithType.OTP, "+46700000002")))).data!!
        val bob = await(bobClient.session.confirmAuthentication(ConfirmAuthenticationPost(
            server.oneTimeCode("+46700000002"), requested.authenticationRequestToken, null))).data!!.account!!
        // Joins by the invite token the server issued for the phone number. The result is only
        // checked for non-null data.
        await(bobClient.workspaces.getWorkspace(WorkspaceInviteToken(server.inviteToken("+46700000002")))).data!!
        // The first listed workspace must be the one the invite was for.
        val picked = await(bobClient.workspaces.getWorkspaces(1, 20, null)).data!!.data[0]
        assertEquals(workspace.uuid, picked.uuid)
        // bobDetails supplies userUuid, the identifier the room is opened with.
        val bobDetails = await(bobClient.workspaces.getWorkspaceDetail(picked.uuid)).data!!.workspaceDetails!!

        // The second account logs in to the messaging server through the SDK and listens on its socket.
        val executors = AppExecutors.getInstance()
        // A separate CookieRepoImpl keeps this login apart from the first account's cookie store
        // below.
        val bobCookies = CookieRepoImpl()
        val bobService = ServiceGeneratorNoAuth(bobCookies, server.baseUrl()).createService(AuthenticationService::class.java)
        // Waits past LOADING so the result is SUCCESS or an error, which the next line asserts.
        val bobLogin: FMResult<*> = await(SessionRepoImpl(executors, bobService, bobCookies)
            .loginWithToken(bob.fmLoginDetails!!.accessToken!!)) { it.status != Status.LOADING }
        assertEquals(Status.SUCCESS, bobLogin.status)
        val socket = FMSocket()
        // The token is read right after the second account's login and before the first account
        // logs in, so the socket carries the second account's token.
        socket.connect(server.socketUrl(), CorePreferences.INSTANCE.authToken!!)
        // A push on the account channel is answered once the channel is joined.
        val joined = CountDownLatch(1)
        // Waits for connect to set up the account channel. This loop has no time limit of its own.
        while (socket.channel == null) {
            Thread.sleep(10)
        }
        // The message is sent only after this latch opens, so it cannot go out before the
        // receiving channel is joined.
        socket.channel.push("ping", JSONObject()).receive("ok") { _: Channel.Message -> joined.countDown() }
        assertEquals(true, joined.await(10, TimeUnit.SECONDS))

        // The first account logs in through the SDK too, opens a room with the second and sends a message.
        val aliceCookies = object : CookieRepo {
            var token: String? = null
            override fun getAccountAuthToken() = token
            override fun setAccountAuthToken(accountAuthToken: String?) { token = accountAuthToken }
            override fun getAppBundleId(): String? = null
            override fun setAppBundleId(appBundleId: String?) {}
            override fun getApplicationId(): String? = alice.fmLoginDetails!!.applicationId
            override fun setApplicationId(applicationId: String?) {}
            override fun getDeviceId(): String? = null
            override fun setDeviceId(deviceId: String?) {}
        }
        val aliceService = ServiceGeneratorNoAuth(aliceCookies, server.baseUrl()).createService(AuthenticationService::class.java)
        // A direct login call, not through SessionRepoImpl. Only the 200 status is checked.
        assertEquals(200, await(aliceService.login(AuthPost(type = AuthType.TOKEN,
            accessToken = alice.fmLoginDetails!!.accessToken))).code)
        // Built on aliceCookies, the same store the login above was made with.
        val aliceApi = ServiceGenerator(SessionRepoImpl(executors, aliceService, aliceCookies), aliceCookies, server.baseUrl())
        // Opens a room with the second account as sole participant, in the workspace's fmDomainId.
        val room = await(aliceApi.createService(FMRoomService::class.java).createRoom(true, FMRoomPostHolder(
            FMRoomObject(participants = listOf(FMParticipant(identifier = bobDetails.userUuid!!))),
            workspace.fmDomainId))).body!!.roomObject!!
        val sent = await(aliceApi.createService(FMMessageService::class.java)
            .createMessage(room.roomId, FMMessageHolder(FMMessage(body = "hello", type = FMMessageType.TEXT)))).body!!.message!!

        var event: FMEvent? = null
        // Other events may arrive first and are skipped. Each poll waits up to 10 seconds, and a
        // null result fails at once.
        while (event?.eventName != FMEventName.MESSAGE) {
            event = received.poll(10, TimeUnit.SECONDS)
            assertNotNull("no message event on the socket", event)
        }
        // The event data is turned back into an FMMessage by writing it to text and parsing that
        // with Gson.
        val message = Gson().fromJson(event!!.data.toString(), FMMessage::class.java)
        assertEquals(sent.messageId, message.messageId)
        assertEquals("hello", message.body)
        assertEquals(room.roomId, message.roomId)
        // On the receiver's side, the sender is the first account's user, marked OTHER.
        assertEquals(aliceDetails.userUuid, message.senderId)
        assertEquals(FMMessageSenderType.OTHER, message.senderType)
        socket.disconnect()
    }
}
