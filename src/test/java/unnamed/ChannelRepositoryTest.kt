/*
 * Tests ChannelRepositoryImpl and several of its loaders. The first test runs against a real
 * ApiClient, a StandInServer and an in-memory Room database. The others give ContentApi or
 * AttachmentRepository as java.lang.reflect.Proxy objects whose answers the test decides, so
 * paging, a reload racing a save, and a failed upload can be set up exactly. Each test builds its
 * own executors and collaborators. The server and database are field initialisers, made anew for
 * each test instance and closed in stop(). await idles the main looper until a LiveData value
 * passes its predicate.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import com.ixvobex.messenger.sdk.repository.network.S3Client
import com.l4b.app.repository.constant.ActionType
import com.l4b.app.repository.constant.ChannelAccessType
import com.l4b.app.repository.constant.ChannelType
import com.l4b.app.repository.constant.RegisterWithType
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.models.Account
import com.l4b.app.repository.models.Action
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.AttachmentsUploadResult
import com.l4b.app.repository.models.AuthenticateWith
import com.l4b.app.repository.models.Channel
import com.l4b.app.repository.models.ChannelHolder
import com.l4b.app.repository.models.CreateChannelHolder
import com.l4b.app.repository.models.CreateChannelPost
import com.l4b.app.repository.models.Data
import com.l4b.app.repository.models.Meta
import com.l4b.app.repository.models.Notification
import com.l4b.app.repository.models.RequestRegistrationPost
import com.l4b.app.repository.models.TaskPost
import com.l4b.app.repository.models.WorkspaceHolder
import com.l4b.app.repository.models.entity.Workspace
import com.l4b.app.repository.models.entity.WorkspaceDetail
import com.l4b.app.repository.models.network.ConfirmRegistrationPost
import java.io.File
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
import retrofit2.Response
import standin.server.StandInServer

/**
 * The Channels tab through ChannelRepositoryImpl against the stand-in server: the workspace's own
 * channels are listed, a new-post notification for one of them raises the unread badge,
 * and opening the channel clears it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelRepositoryTest {
    /**
     * Started for every test instance, including the tests that never call it, and shut down in
     * stop().
     */
    private val server = StandInServer.start(0)
    /**
     * Token fields read and written by the TokenStore object in the first test.
     */
    private var auth: String? = null
    private var workspaceToken: String? = null
    /**
     * In-memory and usable from the test thread; closed in stop().
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ChannelDatabase::class.java)
        .allowMainThreadQueries().setQueryExecutor { it.run() }.build()
    /**
     * Runs each task at once on the calling thread.
     */
    private val direct = Executor { it.run() }

    @After
    fun stop() {
        // The database is closed first, then the server is shut down.
        db.close()
        server.shutdown()
    }

    /**
     * Observes forever and idles the main looper every 10 ms until a non-null value passes until;
     * after ten seconds, value!! throws.
     */
    private fun <T> await(data: LiveData<T>, until: (T) -> Boolean = { true }): T {
        var value: T? = null
        data.observeForever { if (it != null && until(it)) value = it }
        val end = System.currentTimeMillis() + 10000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value!!
    }

    @Test
    fun myChannelsAreListedAndANewPostRaisesTheBadgeUntilTheChannelIsOpened() {
        // Only this test needs the server, so its whole setup lives here instead of in a @Before
        // method.
        val tokens = object : TokenStore {
            override fun getAccountAuthToken() = auth
            override fun setAccountAuthToken(accountAuthToken: String?) { auth = accountAuthToken }
            override fun getToken() = workspaceToken
            override fun setToken(token: String?) { workspaceToken = token }
        }
        val accounts = Proxy.newProxyInstance(AccountRepository::class.java.classLoader,
            arrayOf(AccountRepository::class.java)) { _, _, _ -> null } as AccountRepository
        val api = ApiClient(accounts, tokens, server.baseUrl(), "2.0.1", 1609, "com.latch.app")
        val session = api.createService(SessionService::class.java)
        val workspaces = api.createService(WorkspaceService::class.java)
        val content = api.createService(ContentApi::class.java)
        val phone = "+46700000021"
        // Registration takes two steps: the request token from requestRegistration is confirmed
        // together with the server's one-time code for this phone.
        val requested = await(session.requestRegistration(
            RequestRegistrationPost(AuthenticateWith(RegisterWithType.OTP, phone)))).data!!
        await(session.confirmRegistration(ConfirmRegistrationPost(server.oneTimeCode(phone),
            requested.authenticationRequestToken, Account(firstName = "Reader"))))
        val workspace = await(workspaces.submitWorkspace(WorkspaceHolder(Workspace(name = "Port")))).data!!.workspace!!
        // From here on, the TokenStore getter hands out this workspace's token.
        workspaceToken = await(workspaces.getWorkspaceDetail(workspace.uuid)).data!!.workspaceDetails!!.workspaceToken
        val channel = await(content.createChannel(CreateChannelHolder(CreateChannelPost(
            channelAccessType = ChannelAccessType.PUBLIC, channelType = ChannelType.GENERAL, title = "Pier")))).data!!.channel!!

        // The current workspace as the app's workspace repository gives it.
        val current = MutableLiveData(workspace.uuid)
        // observeWorkspaceUuid answers with the held LiveData, getCachedWorkspaceDetail answers
        // with a detail for the workspace, and every other call returns null.
        val workspaceRepo = Proxy.newProxyInstance(WorkspaceRepository::class.java.classLoader,
            arrayOf(WorkspaceRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "observeWorkspaceUuid" -> current
                "getCachedWorkspaceDetail" -> WorkspaceDetail(workspaceUuid = workspace.uuid)
                else -> null
            }
        } as WorkspaceRepository
        // Built with inline executors, so its database and network work runs on the test thread.
        val repository = ChannelRepositoryImpl(RuntimeEnvironment.getApplication(), DiskNetworkMainExecutors(direct, direct, direct),
            db, content, api.createService(UserApi::class.java), S3Client.getInstance(), workspaceRepo,
            AttachmentRepositoryImpl(RuntimeEnvironment.getApplication(), api.createService(AttachmentApi::class.java), S3Client.getInstance()),
            api.createService(AttachmentApi::class.java))

        // Waits past any loading or empty emissions for a successful, non-empty list of the
        // workspace's channels.
        val mine = await(repository.getChannels()) { it.status == Status.SUCCESS && !it.data.isNullOrEmpty() }
        assertEquals(listOf("Pier"), mine.data!!.map { it.title })

        // The unread count is taken before the notification arrives, and the same LiveData is
        // awaited twice below.
        val unread = repository.getUnreadCount()
        // A CONTENT_CREATE notification whose data names the channel's uuid must raise the count
        // from 0 to 1.
        repository.showNotification(Notification(action = Action(type = ActionType.CONTENT_CREATE, data = Data(channelUuid = channel.uuid))))
        assertEquals(1, await(unread) { it == 1 })
        // stopPolling for the channel must bring the same count back to 0.
        repository.stopPolling(channel.uuid)
        assertEquals(0, await(unread) { it == 0 })
    }

    @Test
    fun channelTypesOfTheSecondPageAreAddedToThoseOfTheFirst() {
        // Two pages: page 1 holds "news" and page 2 holds "tasks", and each Meta reports
        // totalPages = 2.
        val pages = listOf("news", "tasks").mapIndexed { i, reference -> com.l4b.app.repository.models.Collection(
            listOf(com.l4b.app.repository.models.ChannelType(reference = reference, uuid = reference)), Meta(page = i + 1, totalPages = 2)) }
        // Every call answers from args[0], taken as the 1-based page number, so page 1 maps to
        // pages[0] and page 2 to pages[1].
        val api = Proxy.newProxyInstance(ContentApi::class.java.classLoader, arrayOf(ContentApi::class.java)) { _, _, args ->
            MutableLiveData(ApiResult(Response.success(pages[args[0] as Int - 1])))
        } as ContentApi
        val types = ChannelTypeListResource(DiskNetworkMainExecutors(direct, direct, direct), db, api)
        // First waits for page 1 to load successfully with more pages still to come.
        await(types.collection) { it.status == Status.SUCCESS && it.hasMore }
        // Asks for the next page, which the Proxy answers with pages[1].
        types.fetchMore()
        // The second page's types must be added after the first page's, and no more pages may be
        // reported.
        val all = await(types.collection) { it.status == Status.SUCCESS && !it.hasMore }
        assertEquals(listOf("news", "tasks"), all.data!!.map { it.reference })
    }

    @Test
    fun aChannelReloadedWhileItsLoadIsBeingSavedShowsTheNewLoad() {
        // The channel screen's load answers; before its save is done, a channel notification
        // reloads the channel (ChannelRepositoryImpl's channelDetail.reload()).
        val answers = ArrayList<MutableLiveData<ApiResult<ChannelHolder>>>()
        val api = Proxy.newProxyInstance(ContentApi::class.java.classLoader, arrayOf(ContentApi::class.java)) { _, method, _ ->
            if (method.name == "getChannel") MutableLiveData<ApiResult<ChannelHolder>>().also { answers.add(it) } else null
        } as ContentApi
        // The disk executor queues its tasks here instead of running them, so each save runs only
        // when the test calls run().
        val saves = ArrayList<Runnable>()
        val loader = ChannelLoader(DiskNetworkMainExecutors(Executor { saves.add(it) }, direct, direct), db, api, "pier")
        var shown: Resource<Channel>? = null
        // Keeps the latest Resource the loader emits.
        loader.asLiveData().observeForever { shown = it }

        // The first load answers "Pier", and its save is queued.
        answers[0].value = ApiResult(Response.success(ChannelHolder(Channel(uuid = "pier", title = "Pier"))))
        // The reload makes a second getChannel call while the first save is still queued.
        loader.reload()
        // Runs the first load's save now, after the reload has started.
        saves.removeAt(0).run()
        // The second load answers "Pier 2", and its save is queued.
        answers[1].value = ApiResult(Response.success(ChannelHolder(Channel(uuid = "pier", title = "Pier 2"))))
        saves.removeAt(0).run()
        // Delivers whatever the saves posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Status.SUCCESS, shown!!.status)
        // The shown channel must be the newer load, "Pier 2", and not the "Pier" saved earlier.
        assertEquals("Pier 2", shown!!.data!!.title)
    }

    @Test
    fun aTaskWhoseFileUploadFailsEndsInAnError() {
        // Every call on the attachment Proxy returns this same LiveData, already holding an error.
        val failed = MutableLiveData(Resource.error<AttachmentsUploadResult>("upload failed", null))
        val attachments = Proxy.newProxyInstance(AttachmentRepository::class.java.classLoader,
            arrayOf(AttachmentRepository::class.java)) { _, _, _ -> failed } as AttachmentRepository
        // Every call on this ContentApi Proxy returns null.
        val api = Proxy.newProxyInstance(ContentApi::class.java.classLoader, arrayOf(ContentApi::class.java)) { _, _, _ -> null } as ContentApi
        // A real file in the app's cache directory, marked below for upload.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "plan.pdf").apply { writeText("%PDF-1.4 plan") }
        // The last two constructor arguments are passed as null.
        val upload = TaskUploadRepository(DiskNetworkMainExecutors(direct, direct, direct), db, api, attachments, TaskPost(title = "Plan"),
            "pier", listOf(Attachment(file = file, needToUpload = true)), null, null)

        val result = await(upload.uploadResults) { it.status != Status.LOADING }
        assertEquals(Status.ERROR, result.status)
        // The upload's error message must reach the task result unchanged.
        assertEquals("upload failed", result.message)
    }
}
