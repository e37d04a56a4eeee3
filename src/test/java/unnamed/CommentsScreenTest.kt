/*
 * Runs a post's comment flow end to end under Robolectric against the test server. First the
 * account is registered with a one-time code, then a workspace, a public channel and a post are
 * created through the API services. Next the channel repository stack is built over an in-memory
 * Room database, and the test checks that a comment sent through KeyedSyncRepository comes back in
 * its observed comment list. The setup calls must run in this order, because each one needs the
 * token or uuid returned by the one before it.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.ixvobex.messenger.sdk.repository.network.S3Client
import com.l4b.app.repository.constant.ChannelAccessType
import com.l4b.app.repository.constant.ChannelType
import com.l4b.app.repository.constant.RegisterWithType
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.models.Account
import com.l4b.app.repository.models.AuthenticateWith
import com.l4b.app.repository.models.Content
import com.l4b.app.repository.models.ContentHolder
import com.l4b.app.repository.models.CreateChannelHolder
import com.l4b.app.repository.models.CreateChannelPost
import com.l4b.app.repository.models.RequestRegistrationPost
import com.l4b.app.repository.models.WorkspaceHolder
import com.l4b.app.repository.models.entity.Workspace
import com.l4b.app.repository.models.entity.WorkspaceDetail
import com.l4b.app.repository.models.network.ConfirmRegistrationPost
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * A post's comments screen through its view model (KeyedSyncRepository over ChannelRepositoryImpl)
 * against the stand-in server: a comment sent from the screen is posted and listed with the post's
 * comments.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommentsScreenTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which stop()
     * shuts down.
     */
    private val server = StandInServer.start(0)
    /**
     * The TokenStore object below reads and writes these fields, so whatever token ApiClient
     * stores through it is handed back on later calls.
     */
    private var auth: String? = null
    private var workspaceToken: String? = null
    /**
     * Main-thread queries are allowed and the query executor runs each query on the calling
     * thread, so repository reads finish inside the looper idling that await does.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ChannelDatabase::class.java)
        .allowMainThreadQueries().setQueryExecutor { it.run() }.build()
    /**
     * Runs each task at once on the caller's thread; it is given as all three executors, so disk,
     * network and main work run in step with the test.
     */
    private val direct = Executor { it.run() }

    @After
    fun stop() {
        db.close()
        server.shutdown()
    }

    /**
     * Observes data forever and spins the main looper for up to 10 seconds in 10 ms steps until an
     * accepted value arrives; the observer is never removed.
     */
    private fun <T> await(data: LiveData<T>, until: (T) -> Boolean = { true }): T {
        var value: T? = null
        // Only non-null values that pass until are kept; with the default, the first non-null
        // emission ends the wait, so a caller that must skip LOADING has to say so in until.
        data.observeForever { if (it != null && until(it)) value = it }
        val end = System.currentTimeMillis() + 10000
        while (value == null && System.currentTimeMillis() < end) {
            // Idling the Robolectric main looper delivers the LiveData updates posted to it, and
            // the sleep gives network threads time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // If no accepted value came within 10 seconds, value is still null and this throws
        // NullPointerException, which fails the test.
        return value!!
    }

    @Test
    fun aCommentSentFromTheScreenIsListedWithThePostsComments() {
        val tokens = object : TokenStore {
            override fun getAccountAuthToken() = auth
            override fun setAccountAuthToken(accountAuthToken: String?) { auth = accountAuthToken }
            override fun getToken() = workspaceToken
            override fun setToken(token: String?) { workspaceToken = token }
        }
        // Every call on this dynamic proxy returns null; a method with a primitive return type
        // would throw NullPointerException if it were called.
        val accounts = Proxy.newProxyInstance(AccountRepository::class.java.classLoader,
            arrayOf(AccountRepository::class.java)) { _, _, _ -> null } as AccountRepository
        val api = ApiClient(accounts, tokens, server.baseUrl(), "2.0.1", 1609, "com.latch.app")
        val session = api.createService(SessionService::class.java)
        val workspaces = api.createService(WorkspaceService::class.java)
        val content = api.createService(ContentApi::class.java)
        val phone = "+46700000031"
        // Registration takes two calls: the request returns an authentication request token, and
        // confirmation sends it back with the one-time code the server issued for this phone
        // number.
        val requested = await(session.requestRegistration(
            RequestRegistrationPost(AuthenticateWith(RegisterWithType.OTP, phone)))).data!!
        await(session.confirmRegistration(ConfirmRegistrationPost(server.oneTimeCode(phone),
            requested.authenticationRequestToken, Account(firstName = "Commenter"))))
        val workspace = await(workspaces.submitWorkspace(WorkspaceHolder(Workspace(name = "Dock")))).data!!.workspace!!
        // The workspace uuid from creation is needed to fetch the workspace detail, and its token
        // goes into workspaceToken, from where the TokenStore hands it to ApiClient for the calls
        // that follow.
        workspaceToken = await(workspaces.getWorkspaceDetail(workspace.uuid)).data!!.workspaceDetails!!.workspaceToken
        // The post needs the channel's uuid, and the view model below needs the post's uuid.
        val channel = await(content.createChannel(CreateChannelHolder(CreateChannelPost(
            channelAccessType = ChannelAccessType.PUBLIC, channelType = ChannelType.GENERAL, title = "Quay")))).data!!.channel!!
        val post = await(content.createContent(ContentHolder(Content(channelUuid = channel.uuid, title = "Tide tables")))).data!!.content!!

        // Only getCachedWorkspaceDetail answers, with a detail that holds just the created
        // workspace's uuid; every other method returns null.
        val workspaceRepo = Proxy.newProxyInstance(WorkspaceRepository::class.java.classLoader,
            arrayOf(WorkspaceRepository::class.java)) { _, method, _ ->
            if (method.name == "getCachedWorkspaceDetail") WorkspaceDetail(workspaceUuid = workspace.uuid) else null
        } as WorkspaceRepository
        val attachments = api.createService(AttachmentApi::class.java)
        // The same attachments service goes both to AttachmentRepositoryImpl and to the channel
        // repository, and all executors run inline.
        val repository = ChannelRepositoryImpl(RuntimeEnvironment.getApplication(), DiskNetworkMainExecutors(direct, direct, direct),
            db, content, api.createService(UserApi::class.java), S3Client.getInstance(), workspaceRepo,
            AttachmentRepositoryImpl(RuntimeEnvironment.getApplication(), attachments, S3Client.getInstance()), attachments)

        // Keyed on the post's uuid; it shares the in-memory database with the repository.
        val viewModel = KeyedSyncRepository(repository, post.uuid, db)
        // The until check skips LOADING, so sent holds the outcome of the send.
        val sent = await(viewModel.sendComment("High water at six", null)) { it.status != Status.LOADING }
        assertEquals(Status.SUCCESS, sent.status)

        // Earlier emissions may be loading, or successful but still empty; only a successful,
        // non-empty list is accepted.
        val comments = await(viewModel.observeComments()) { it.status == Status.SUCCESS && !it.data.isNullOrEmpty() }
        // Exactly one comment, the one just sent, is expected; its text is on the nested comment
        // field.
        assertEquals(listOf("High water at six"), comments.data!!.map { it.comment?.comment })
    }
}
