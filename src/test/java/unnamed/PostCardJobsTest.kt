/*
 * Each test signs up on the local server that StandInServer.start(0) runs, then creates a
 * workspace and a channel over its REST calls. ChannelRepositoryImpl and AttachmentRepositoryImpl
 * are wired to ApiClient services aimed at that server, and Koin supplies the palette, analytics,
 * workspace repository and AttachmentFetchViewModel to code that resolves them. A row is made by
 * giving one ContentView to a ContentAdapter and creating and binding its holder by hand inside a
 * bare AppCompatActivity. The test then touches or clicks the row's views and polls the server or
 * the UI with await until the expected state shows. start() must set the tokens before the
 * repositories are built, and Koin and AppPreferences must be ready before the activity and
 * adapters.
 */
package unnamed

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.bumptech.glide.Glide
import com.ixvobex.messenger.sdk.repository.network.S3Client
import com.ixvobex.messenger.sdk.repository.network.S3Service
import com.l4b.app.attachments.files.FileViewerActivity
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.constant.AttachmentModel
import com.l4b.app.repository.constant.AttachmentType
import com.l4b.app.repository.constant.ChannelMemberState
import com.l4b.app.repository.constant.ContentState
import com.l4b.app.repository.constant.ContentType
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.constant.TaskState
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.AttachmentMetaData
import com.l4b.app.repository.models.Channel
import com.l4b.app.repository.models.Content
import com.l4b.app.repository.models.Task
import com.l4b.app.repository.models.User
import com.l4b.app.repository.models.entity.WorkspaceDetail
import com.l4b.app.repository.models.view.ContentView
import com.l4b.app.repository.models.view.TaskView
import com.l4b.app.repository.models.view.UserView
import com.latch.app.R
import java.io.File
import java.lang.reflect.Proxy
import java.time.Duration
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
import org.robolectric.shadows.ShadowDialog
import standin.server.AppServerCalls
import standin.server.StandInServer

/**
 * The post cards of a channel's feed (ContentAdapter's rows) against the stand-in server: a tap
 * on a post's like button reacts to it (ContentGeneralViewHolder, ReactionPopups, ContentReactor);
 * a tap on a task card's task opens its state sheet and the state picked is the task's
 * (ContentTaskViewHolder, TaskStateMenuPresenter); a tap on a post's document opens it in
 * the file viewer (the post's document pager, AttachmentPagerAdapter).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostCardJobsTest {
    /**
     * Made per test instance. Its baseUrl() is what ApiClient talks to, and stop() shuts it down.
     */
    private val server = StandInServer.start(0)
    private val calls = AppServerCalls(server)
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, ChannelDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Set in start(): the account token from sign-in, then the workspace token, the own user uuid
     * and the channel uuid, all read from the server's answers.
     */
    private lateinit var auth: String
    private lateinit var token: String
    private lateinit var me: String
    private lateinit var channel: String
    private lateinit var repo: ChannelRepository
    private lateinit var uploads: AttachmentRepository
    private lateinit var activity: AppCompatActivity

    /**
     * Reified so the interface is known at the call site. The answer sees only the method name,
     * never the arguments.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * Sends a JSON body built from the key-value pairs, or no body when there are none (as for
     * GETs), and always sends both token headers.
     */
    private fun rest(method: String, path: String, vararg kv: Any) =
        calls.rest(method, path, if (kv.isEmpty()) null else calls.json(*kv), "X-Auth-Token", auth, "Workspace-Token", token)

    @Before
    fun start() {
        auth = calls.signIn("+46700000501")
        val workspace = calls.workspace(auth, "Crew")
        // Read with the account token alone, since no workspace token exists yet. The details give
        // the workspace token and own user uuid that later calls need.
        val details = calls.rest("GET", "v5.0/workspaces/$workspace/details.json", null, "X-Auth-Token", auth)["workspace_details"].asJsonObject
        token = details["workspace_token"].asString
        me = details["user_uuid"].asString
        channel = calls.channel(auth, token, "Site news")

        val accounts = proxy<AccountRepository> { if (it == "isLoggedIn") true else null }
        // Reads the lateinit fields when called, so later requests carry the tokens set above.
        val tokens = proxy<TokenStore> { when (it) { "getAccountAuthToken" -> auth; "getToken" -> token; else -> null } }
        val api = ApiClient(accounts, tokens, server.baseUrl(), "2.0.1", 1609, "com.latch.app")
        val direct = Executor { it.run() }
        val workspaces = proxy<WorkspaceRepository> {
            if (it == "getCachedWorkspaceDetail") WorkspaceDetail(workspaceUuid = workspace, userUuid = me) else null
        }
        // The repository's own AttachmentRepository answers null to everything. The document test
        // uploads through the separate uploads field instead.
        repo = ChannelRepositoryImpl(app, DiskNetworkMainExecutors(direct, direct, direct), db,
            api.createService(ContentApi::class.java), api.createService(UserApi::class.java), api.createService(S3Service::class.java),
            workspaces, proxy<AttachmentRepository> { null }, api.createService(AttachmentApi::class.java))
        uploads = AttachmentRepositoryImpl(app, api.createService(AttachmentApi::class.java), S3Client.getInstance())
        // Koin refuses a second startKoin while a context is running, so any earlier one is
        // stopped first.
        if (GlobalContext.getOrNull() != null) stopKoin()
        startKoin {
            modules(module {
                single<ThemeColorPalette> { ThemeColorPaletteProvider(app, db.colorPaletteDao()) }
                single<ChannelsAnalytics> { FirebaseEventLogger(FirebaseAnalyticsLogger(app)) }
                single { workspaces }
                factory { AttachmentFetchViewModel(api.createService(ContentApi::class.java)) }
            })
        }
        // As LinkApplication does at start.
        AppPreferences.init(app)
        // setup() takes the activity through create, start and resume. It is the context and
        // parent for every bound row.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        // Koin is stopped so the next test's start() can call startKoin again.
        stopKoin()
        db.close()
        server.shutdown()
    }

    /**
     * The adapter holds just the one post, with me as the current user. The holder is created for
     * position 0's view type on a detached FrameLayout and bound by hand.
     */
    private fun bind(adapter: ContentAdapter, post: ContentView): RecyclerView.ViewHolder {
        adapter.updateItems(listOf(post), false, me)
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        return holder
    }

    /**
     * Polls for up to 10 s, idling the main looper and sleeping 10 ms between reads, because
     * server answers may come after the call returns. It returns the last read even when done
     * never held, so the following assertion shows the value.
     */
    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10000
        while (!done(read()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return read()
    }

    @Test
    fun tapOnLikeReactsToThePost() {
        val postUuid = rest("POST", "v5.0/contents.json", "content", calls.json("channel_uuid", channel, "content_type", "general", "title", "Morning briefing"))
            .getAsJsonObject("content")["uuid"].asString
        // The feed shows the post as the app stored it.
        val stored = repo.getContent(postUuid)
        // Observing activates the LiveData so the repository fetches the post. The wait ends once
        // its content is loaded.
        stored.observeForever { }
        await({ stored.value?.data?.content }, { it != null })
        val adapter = ContentAdapter(activity, false, false, false, Glide.with(activity))
        // ContentReactor over the repository is set before binding, so the bound holder takes it.
        adapter.contentLongClickListener = ContentReactor(activity, ContentRepositoryDelegate(repo))
        val holder = bind(adapter, ContentView(content = stored.value!!.data!!.content,
            channels = listOf(Channel(uuid = channel, title = "Site news", channelMemberState = ChannelMemberState.APPROVED))))

        val like = (holder as ContentGeneralViewHolder).binding.viewholderChannelContentTypeGeneralLayout.ivLike
        // A down and an up 50 ms later, both at view point 0,0, make one tap.
        val down = SystemClock.uptimeMillis()
        like.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        like.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 0f, 0f, 0))
        // The tap counts as a single one once the double-tap time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        // The post's reactions as the server lists them, polled until any exists. Exactly one like
        // is expected.
        val reactions = await({
            rest("GET", "v5.0/reactions.json?parent_object[uuid]=$postUuid")["data"].asJsonArray.map { it.asJsonObject["reaction_type"].asString }
        }, { it.isNotEmpty() })
        assertEquals(listOf("like"), reactions)
    }

    @Test
    fun taskStatePickedOnTheTaskCardIsTheTasks() {
        // The task is made on the server in to_do, and the card is bound to its uuid.
        val taskUuid = rest("POST", "v5.0/tasks.json", "task", calls.json("channel_uuid", channel, "title", "File the brief", "task_state", "to_do"))
            .getAsJsonObject("task")["uuid"].asString
        val adapter = ContentAdapter(activity, false, false, false, Glide.with(activity))
        adapter.reactionLongClickListener = TaskStateMenuPresenter(activity, ContentRepositoryDelegate(repo), null)
        // The own user is both the task's author and its responsible user.
        val author = UserView().apply { user = User(userUuid = me, displayName = "Me") }
        val holder = bind(adapter, ContentView(
            content = Content(uuid = "c1", contentType = ContentType.TASK, contentState = ContentState.APPROVED,
                channelUuid = channel, taskUuid = taskUuid),
            tasks = listOf(TaskView(task = Task(taskUuid = taskUuid, title = "File the brief", taskState = TaskState.TO_DO),
                users = listOf(author), responsibleUsers = listOf(author)))
        ))

        (holder as ContentTaskViewHolder).binding.viewholderChannelContentTypeTaskLayout.toolbarBinding.taskRoot.performClick()
        // The sheet lists the states the task can move to, one row each.
        val states = mutableListOf<TextView>()
        // Walks the dialog's view tree depth first, so the TextViews are collected in layout
        // order.
        fun collect(group: ViewGroup) {
            for (i in 0 until group.childCount) when (val v = group.getChildAt(i)) {
                is TextView -> states.add(v)
                is ViewGroup -> collect(v)
            }
        }
        // The sheet is the newest dialog Robolectric recorded, opened by the click above.
        collect(ShadowDialog.getLatestDialog().findViewById(android.R.id.content))
        assertEquals(listOf("In progress", "Obstacle", "Completed"), states.map { it.text.toString() })
        states[0].performClick()

        // Polls the task on the server until its state leaves to_do, then expects in_progress, the
        // state of the first row clicked.
        val state = await({ rest("GET", "v5.0/tasks/$taskUuid.json").getAsJsonObject("task")["task_state"].asString }, { it != "to_do" })
        assertEquals("in_progress", state)
    }

    @Test
    fun tapOnAPostsDocumentOpensIt() {
        // A small file in the app's cache directory whose bytes begin with a PDF header.
        val pdf = File(app.cacheDir, "minutes.pdf").apply { writeBytes("%PDF-1.4 minutes".toByteArray()) }
        val upload = uploads.uploadAttachment(AttachmentModel.CONTENT, AttachmentCategory.ATTACHMENT, pdf)
        upload.observeForever { }
        // Waits until the upload stops LOADING. The pre-signed upload's uuid then names the stored
        // file.
        val uploaded = await({ upload.value }, { it != null && it.status != Status.LOADING })!!
        // Name and extension are stored apart. The page is expected to join them as minutes.pdf.
        val document = Attachment(uuid = uploaded.data!!.preSignedPut!!.uuid, attachmentType = AttachmentType.FILE,
            attachmentMetaData = AttachmentMetaData(fileName = "minutes", fileExtension = "pdf"))
        val adapter = ContentAdapter(activity, false, false, false, Glide.with(activity))
        val holder = bind(adapter, ContentView(
            content = Content(uuid = "c2", contentType = ContentType.GENERAL, contentState = ContentState.APPROVED,
                channelUuid = channel, title = "Minutes", attachments = listOf(document)),
            channels = listOf(Channel(uuid = channel, title = "Site news", channelMemberState = ChannelMemberState.APPROVED))
        ))
        // The pager makes its pages once the row is on screen and laid out.
        activity.setContentView(holder.itemView)
        shadowOf(Looper.getMainLooper()).idle()
        val page = (holder as ContentGeneralViewHolder).binding.viewholderChannelContentTypeGeneralLayout.viewpager.getChildAt(0)
        val title = page.findViewById<TextView>(R.id.tv_title)
        // The title may be filled after binding, so it is polled.
        await({ title.text.toString() }, { it == "minutes.pdf" })
        page.findViewById<View>(R.id.ryt_attachment).performClick()

        // Robolectric records the intent instead of starting the activity. The intent's component
        // must be FileViewerActivity.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(FileViewerActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun aNewsPostWhoseTextHasABackslashBeforeUIsShownAsWritten() {
        val adapter = ContentAdapter(activity, false, false, false, Glide.with(activity))
        val holder = bind(adapter, ContentView(
            content = Content(uuid = "c3", contentType = ContentType.NEWS, contentState = ContentState.APPROVED,
                channelUuid = channel, title = "Plans", description = "Saved in C:\\users\\plans"),
            channels = listOf(Channel(uuid = channel, title = "Site news", channelMemberState = ChannelMemberState.APPROVED))
        ))

        // Each doubled backslash in the Kotlin literal is one character, so the label must keep
        // every backslash unchanged, including the one before users.
        val text = (holder as ContentNewsViewHolder).getBinding().viewholderChannelContentTypeNewsLayout.lblContent.text
        assertEquals("Saved in C:\\users\\plans", text.toString())
    }
}
