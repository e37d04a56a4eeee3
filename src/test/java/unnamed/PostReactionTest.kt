package unnamed

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import com.bumptech.glide.Glide
import com.ixvobex.messenger.sdk.repository.network.S3Service
import com.l4b.app.repository.constant.ChannelMemberState
import com.l4b.app.repository.constant.ContentState
import com.l4b.app.repository.constant.ContentType
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.models.Channel
import com.l4b.app.repository.models.Content
import com.l4b.app.repository.models.entity.WorkspaceDetail
import com.l4b.app.repository.models.view.ContentView
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * D3: a tap on a post card's like button in a channel's feed (ContentAdapter's general row,
 * ChannelContentViewHolder2 with ReactionPopups) reacts to the post through ContentReactor and
 * the repository: the server then lists the user's like on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostReactionTest {
    private val server = StandInServer.start(0)
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, ChannelDatabase::class.java).allowMainThreadQueries().build()

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @After
    fun stop() {
        stopKoin()
        db.close()
        server.shutdown()
    }

    @Test
    fun tapOnLikeReactsToThePost() {
        val calls = AppServerCalls(server)
        val auth = calls.signIn("+46700000501")
        val workspace = calls.workspace(auth, "Crew")
        val token = calls.workspaceToken(auth, workspace)
        val channel = calls.channel(auth, token, "Site news")
        val postUuid = calls.rest("POST", "v5.0/contents.json", calls.json("content", calls.json("channel_uuid", channel, "title", "Morning briefing")),
            "X-Auth-Token", auth, "Workspace-Token", token)["content"].asJsonObject["uuid"].asString

        val accounts = proxy<AccountRepository> { if (it == "isLoggedIn") true else null }
        val tokens = proxy<TokenStore> { when (it) { "getAccountAuthToken" -> auth; "getToken" -> token; else -> null } }
        val api = ApiClient(accounts, tokens, server.baseUrl(), "2.0.1", 1609, "com.latch.app")
        val direct = Executor { it.run() }
        val workspaces = proxy<WorkspaceRepository> { if (it == "getCachedWorkspaceDetail") WorkspaceDetail(workspaceUuid = workspace) else null }
        val repo = ChannelRepositoryImpl(app, DiskNetworkMainExecutors(direct, direct, direct), db,
            api.createService(ContentApi::class.java), api.createService(UserApi::class.java), api.createService(S3Service::class.java),
            workspaces, proxy<AttachmentRepository> { null }, api.createService(AttachmentApi::class.java))
        if (GlobalContext.getOrNull() != null) stopKoin()
        startKoin {
            modules(module {
                single<ThemeColorPalette> { ThemeColorPaletteProvider(app, db.colorPaletteDao()) }
                single<ChannelsAnalytics> { FirebaseEventLogger(FirebaseAnalyticsLogger(app)) }
            })
        }
        AppPreferences.init(app)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = ContentAdapter(activity, false, false, false, Glide.with(activity))
        adapter.contentLongClickListener = ContentReactor(activity, ContentRepositoryDelegate(repo))
        val post = ContentView(
            content = Content(uuid = postUuid, contentType = ContentType.GENERAL, contentState = ContentState.APPROVED,
                channelUuid = channel, title = "Morning briefing"),
            channels = listOf(Channel(uuid = channel, title = "Site news", channelMemberState = ChannelMemberState.APPROVED))
        )
        adapter.updateItems(listOf(post), false, "me")
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)

        val like = (holder as ChannelContentViewHolder2).binding.viewholderChannelContentTypeGeneralLayout.ivLike
        val down = SystemClock.uptimeMillis()
        like.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        like.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // The tap counts as a single one once the double-tap time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        fun reactions() = calls.rest("GET", "v5.0/reactions.json?parent_object[uuid]=$postUuid", null,
            "X-Auth-Token", auth, "Workspace-Token", token)["data"].asJsonArray.map { it.asJsonObject["reaction_type"].asString }
        val end = System.currentTimeMillis() + 10000
        while (reactions().isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("like"), reactions())
    }
}
