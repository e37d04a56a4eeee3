/*
 * Runs ContentFeedJobService against a StandInServer holding one workspace, one channel and one
 * post, and checks both outcomes of onStartJob. Setup seeds the server over plain HTTP through
 * AppServerCalls. It then builds the real ChannelRepositoryImpl on an in-memory Room database,
 * with ApiClient services aimed at the server and proxies for the account, token and workspace
 * collaborators. Koin holds the account proxy and the repository. The account proxy reads the
 * signedIn field on each isLoggedIn call, so a test changes the sign-in state by setting that
 * field before starting the job.
 */
package com.l4b.app.workers

import android.app.Application
import android.os.Looper
import androidx.room.Room
import com.ixvobex.messenger.sdk.repository.network.S3Service
import com.l4b.app.repository.constant.CacheNameContent
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.models.entity.WorkspaceDetail
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import unnamed.ChannelRepository
import unnamed.ChannelRepositoryImpl
import unnamed.ContentApi
import unnamed.DiskNetworkMainExecutors
import unnamed.TokenStore
import unnamed.UserApi
import unnamed.WorkspaceRepository

/** The periodic content-feed job fetches the signed-in user's feed into the app's database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentFeedJobTest {
    private lateinit var server: StandInServer
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Main-thread queries are allowed because the direct executors below run disk work on the
     * calling thread, and Robolectric runs the test on the main thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, ChannelDatabase::class.java).allowMainThreadQueries().build()
    private var signedIn = true

    /**
     * Builds an interface instance whose every method returns answer(methodName). Arguments are
     * ignored, so all overloads with one name share an answer, and null is the reply for anything
     * a stub does not name.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Before
    fun start() {
        server = StandInServer.start(0)
        val calls = AppServerCalls(server)
        // Seeds the server in order, because each call needs the result of the previous one: the
        // auth token, the workspace uuid, the workspace token, a channel, and finally one post
        // whose title the feed must contain.
        val auth = calls.signIn("+46700000401")
        val workspace = calls.workspace(auth, "Crew")
        val token = calls.workspaceToken(auth, workspace)
        calls.post(auth, token, calls.channel(auth, token, "Site news"), "Morning briefing")

        // signedIn is read at call time, so changing it after setup changes what the job sees.
        val accounts = proxy<AccountRepository> { if (it == "isLoggedIn") signedIn else null }
        val tokens = proxy<TokenStore> { when (it) { "getAccountAuthToken" -> auth; "getToken" -> token; else -> null } }
        val api = ApiClient(accounts, tokens, server.baseUrl(), "2.0.1", 1609, "com.latch.app")
        val direct = Executor { it.run() }
        // The repository gets the workspace uuid through getCachedWorkspaceDetail. Every other
        // workspace call yields null.
        val workspaces = proxy<WorkspaceRepository> { if (it == "getCachedWorkspaceDetail") WorkspaceDetail(workspaceUuid = workspace) else null }
        val repo = ChannelRepositoryImpl(app, DiskNetworkMainExecutors(direct, direct, direct), db,
            api.createService(ContentApi::class.java), api.createService(UserApi::class.java), api.createService(S3Service::class.java),
            workspaces, proxy<AttachmentRepository> { null }, api.createService(AttachmentApi::class.java))
        if (GlobalContext.getOrNull() != null) stopKoin()
        startKoin { modules(module { single { accounts }; single<ChannelRepository> { repo } }) }
    }

    @After
    fun stop() {
        stopKoin()
        db.close()
        server.shutdown()
    }

    /**
     * Polls done and drains the main looper between checks so that posted callbacks and LiveData
     * updates run. After 10 seconds it returns without failing, and the caller's assertion then
     * reports the timeout.
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun signedInJobFetchesTheFeedAndAsksToRunAgain() {
        val service = Robolectric.buildService(ContentFeedJobService::class.java).create().get()
        // Returning true from onStartJob means the work goes on after the call, and the job
        // reports itself finished later.
        assertTrue(service.onStartJob(null))
        await { shadowOf(service).isJobFinished }
        assertTrue(shadowOf(service).isRescheduleNeeded)
        val feed = db.contentDao().observeTaskContents(CacheNameContent.CONTENT_FEEDS.value)
        // Room LiveData queries only while it has an observer, so an empty one is attached.
        feed.observeForever { }
        await { !feed.value.isNullOrEmpty() }
        assertEquals(listOf("Morning briefing"), feed.value!!.map { it.content!!.title })
    }

    @Test
    fun signedOutJobEndsAtOnce() {
        signedIn = false
        val service = Robolectric.buildService(ContentFeedJobService::class.java).create().get()
        // When signed out, onStartJob returns false and has not called jobFinished.
        assertFalse(service.onStartJob(null))
        assertFalse(shadowOf(service).isJobFinished)
    }
}
