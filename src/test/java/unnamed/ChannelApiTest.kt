/*
 * Runs end-to-end tests of the channel, post, comment, reaction, follow and task flows. They use a
 * real ApiClient pointed at a StandInServer, with an in-memory Room database beside it. Before
 * each test, start() registers an account by one-time code, creates a workspace and stores its
 * token. The TokenStore object reads and writes the test's own auth and workspaceToken fields, so
 * tokens set through it and the test's direct assignment share one place. Each LiveData answer is
 * read through await, which idles the Robolectric main looper until a value passes its predicate.
 * All executors run inline, so repository work finishes inside the call that posts it.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.db.ChannelDatabase
import java.util.concurrent.Executor
import org.robolectric.RuntimeEnvironment
import com.l4b.app.repository.constant.CacheNameContent
import com.l4b.app.repository.constant.ChannelAccessType
import com.l4b.app.repository.constant.ContentActionType
import com.l4b.app.repository.constant.ContentType
import com.l4b.app.repository.constant.TaskState
import com.l4b.app.repository.constant.ChannelType
import com.l4b.app.repository.constant.RegisterWithType
import com.ixvobex.messenger.sdk.repository.network.S3Client
import com.l4b.app.repository.models.Account
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.AuthenticateWith
import com.l4b.app.repository.models.CommentPost
import com.l4b.app.repository.models.CommentPostHolder
import com.l4b.app.repository.models.Content
import com.l4b.app.repository.models.ContentFollower
import com.l4b.app.repository.models.ContentFollowerHolder
import com.l4b.app.repository.models.ContentHolder
import com.l4b.app.repository.models.CreateChannelHolder
import com.l4b.app.repository.models.ParentObject
import com.l4b.app.repository.models.CreateChannelPost
import com.l4b.app.repository.models.RequestRegistrationPost
import com.l4b.app.repository.models.TaskPost
import com.l4b.app.repository.models.TaskPostHolder
import com.l4b.app.repository.models.WorkspaceHolder
import com.l4b.app.repository.models.entity.Workspace
import com.l4b.app.repository.models.network.ConfirmRegistrationPost
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * Channels through the app server client (ApiClient and ContentApi) against the stand-in server:
 * a channel created as the create-channel screen posts it is found by the channel search and opened;
 * a comment posted on a post of it is listed with the post's comments (CommentRepository); the Channels tab's own list
 * (ChannelCollectionResource over the app's database) shows a followed channel until it is left
 * (ChannelUnsubscriber), and again once joined (ChannelJoinRepository); a reaction to a post
 * (SetReactionResource) is counted by the server and on the stored post; a followed post is no
 * longer followed once unfollowed (UnfollowResource); a task's state changed from the feed
 * (TaskRepository) is saved by the server and stored; a channel's tasks are listed
 * (ChannelContentResource); a task opens in its detail by its uuid (ChannelTaskRepository); a post with text and a file (ContentUploader) is uploaded, published in
 * its channel and stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelApiTest {
    /**
     * A new server is made in start() and shut down in stop(), so each test gets its own server
     * instance.
     */
    private lateinit var server: StandInServer
    /**
     * Written only through the TokenStore setter below; the test code never assigns it directly.
     */
    private var auth: String? = null
    /**
     * Set through the TokenStore setter or directly at the end of start(), and read back by the
     * TokenStore getter.
     */
    private var workspaceToken: String? = null
    /**
     * Tests call this service directly, both to build their fixtures and to check what the server
     * saved.
     */
    private lateinit var content: ContentApi
    /**
     * Rebuilt in memory for every test and closed in stop(), so no stored rows carry over between
     * tests.
     */
    private lateinit var db: ChannelDatabase
    private lateinit var attachments: AttachmentRepository
    /**
     * Runs each task at once on the calling thread, so work handed to it is done before the call
     * that posted it returns.
     */
    private val direct = Executor { it.run() }
    /**
     * The same inline executor serves as the disk, network and main executor, so no repository
     * under test needs a background thread to finish.
     */
    private val executors = DiskNetworkMainExecutors(direct, direct, direct)

    @Before
    fun start() {
        // Each test starts its own server and reaches it through server.baseUrl() below.
        server = StandInServer.start(0)
        // allowMainThreadQueries and an inline query executor let Room run on the test thread;
        // without allowMainThreadQueries, Room rejects queries made on the main thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ChannelDatabase::class.java)
            .allowMainThreadQueries().setQueryExecutor { it.run() }.build()
        // Backed by the two fields above, so any token stored through the store is also visible to
        // the test.
        val tokens = object : TokenStore {
            override fun getAccountAuthToken() = auth
            override fun setAccountAuthToken(accountAuthToken: String?) { auth = accountAuthToken }
            override fun getToken() = workspaceToken
            override fun setToken(token: String?) { workspaceToken = token }
        }
        // Asked only on a 401, which these calls do not meet.
        val accounts = Proxy.newProxyInstance(AccountRepository::class.java.classLoader,
            arrayOf(AccountRepository::class.java)) { _, _, _ -> null } as AccountRepository
        // The version string, number and package name are passed exactly as given.
        val api = ApiClient(accounts, tokens, server.baseUrl(), "2.0.1", 1609, "com.latch.app")
        // The session and workspace services are used only to set up the account and workspace in
        // start().
        val session = api.createService(SessionService::class.java)
        val workspaces = api.createService(WorkspaceService::class.java)
        content = api.createService(ContentApi::class.java)
        // Used only by the upload test; it takes the application, the attachment service and the
        // S3Client singleton.
        attachments = AttachmentRepositoryImpl(RuntimeEnvironment.getApplication(),
            api.createService(AttachmentApi::class.java), S3Client.getInstance())

        // Each test class registers a different phone number.
        val phone = "+46700000011"
        // Registration takes two steps: requestRegistration returns an authentication request
        // token, and confirmRegistration sends that token with the code the server issued for this
        // phone.
        val requested = await(session.requestRegistration(
            RequestRegistrationPost(AuthenticateWith(RegisterWithType.OTP, phone)))).data!!
        await(session.confirmRegistration(ConfirmRegistrationPost(server.oneTimeCode(phone),
            requested.authenticationRequestToken, Account(firstName = "Channel Owner"))))
        // The new workspace's detail carries the workspaceToken that the content calls need.
        val workspace = await(workspaces.submitWorkspace(WorkspaceHolder(Workspace(name = "Crew")))).data!!.workspace!!
        // Assigned straight to the field, so from here on the TokenStore getter hands out this
        // workspace's token.
        workspaceToken = await(workspaces.getWorkspaceDetail(workspace.uuid)).data!!.workspaceDetails!!.workspaceToken
    }

    @After
    fun stop() {
        // The database is closed first, then the server is shut down.
        db.close()
        server.shutdown()
    }

    /**
     * Subscribes with observeForever and returns a non-null value that until accepts. Values the
     * predicate rejects are ignored, but later emissions still count. The observer is never
     * removed, so it keeps receiving values for the rest of the test.
     */
    private fun <T> await(data: LiveData<T>, until: (T) -> Boolean = { true }): T {
        var value: T? = null
        // Each passing emission overwrites value, so if several pass during one idle, the last of
        // them is returned.
        data.observeForever { if (it != null && until(it)) value = it }
        // Ten-second limit: if nothing passes by then, value!! throws and the test fails at that
        // await.
        val end = System.currentTimeMillis() + 10000
        while (value == null && System.currentTimeMillis() < end) {
            // Idling runs the tasks posted to the main looper, where postValue deliveries arrive;
            // the sleep gives other threads time to answer between rounds.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value!!
    }

    @Test
    fun createdChannelIsFoundBySearchAndOpens() {
        // Public, general channels are used throughout these tests; only the title and description
        // differ.
        val post = CreateChannelPost(channelAccessType = ChannelAccessType.PUBLIC, channelType = ChannelType.GENERAL,
            title = "Harbour news", description = "Boats in and out")
        val created = await(content.createChannel(CreateChannelHolder(post))).data!!.channel!!
        assertEquals("Harbour news", created.title)

        // Page 1 of up to 20 results for the query "Harbour"; the list must hold exactly the
        // created channel's uuid, so an extra or missing match fails the test.
        val found = await(content.searchChannels(1, 20, "Harbour", null)).data!!.data
        assertEquals(listOf(created.uuid), found.map { it.uuid })

        // Opening the channel by its uuid must return the description that was given at creation.
        val opened = await(content.getChannel(created.uuid)).data!!.channel!!
        assertEquals("Boats in and out", opened.description)
    }

    @Test
    fun commentOnPostIsListedWithItsComments() {
        val post = CreateChannelPost(channelAccessType = ChannelAccessType.PUBLIC, channelType = ChannelType.GENERAL, title = "Yard")
        val channel = await(content.createChannel(CreateChannelHolder(post))).data!!.channel!!
        // A post is created with this channelUuid, so it belongs to the channel.
        val created = await(content.createContent(ContentHolder(Content(channelUuid = channel.uuid, title = "Crane fixed")))).data!!.content!!

        // The ParentObject type "Content" with the post's uuid attaches the comment to that post
        // rather than to the channel.
        val comment = CommentPostHolder(comment = CommentPost(comment = "Good news"), parentObject = ParentObject(type = "Content", id = created.uuid))
        await(content.postComment(comment)).data!!

        // The post's comments as the comments screen lists them (CommentRepository over the app's database).
        val comments = await(CommentRepository(executors, db, content, created.uuid, "crew").collection) { !it.data.isNullOrEmpty() }
        // Each listed item wraps a CommentPost, so its text is read as comment?.comment.
        assertEquals(listOf("Good news"), comments.data!!.map { it.comment?.comment })
    }

    @Test
    fun myChannelsListAFollowedChannelUntilItIsLeft() {
        val post = CreateChannelPost(channelAccessType = ChannelAccessType.PUBLIC, channelType = ChannelType.GENERAL, title = "Dock")
        val channel = await(content.createChannel(CreateChannelHolder(post))).data!!.channel!!

        // The collection is kept in a val so the same LiveData can be awaited again after leaving.
        val mine = ChannelCollectionResource(executors, db, content, "crew").collection
        // Waits for SUCCESS with a non-empty list, because earlier emissions may be loading or
        // empty.
        val listed = await(mine) { it.status == Status.SUCCESS && !it.data.isNullOrEmpty() }
        assertEquals(listOf("Dock"), listed.data!!.map { it.title })

        // The unsubscriber's result ends in a status other than LOADING, which is what this
        // predicate waits for.
        val left = await(ChannelUnsubscriber(executors, db, content, channel.uuid).result) { it.status != Status.LOADING }
        assertEquals(Status.SUCCESS, left.status)
        // A second observer on the same collection passes only once the list is empty, so leaving
        // must also update the stored list that feeds it.
        assertEquals(emptyList<String>(), await(mine) { it.data.isNullOrEmpty() }.data!!.map { it.title })
    }

    @Test
    fun aLeftChannelIsListedAgainOnceJoined() {
        val post = CreateChannelPost(channelAccessType = ChannelAccessType.PUBLIC, channelType = ChannelType.GENERAL, title = "Quay")
        val channel = await(content.createChannel(CreateChannelHolder(post))).data!!.channel!!
        // Leaving first means the channel is not in the followed list before the join.
        await(ChannelUnsubscriber(executors, db, content, channel.uuid).result) { it.status != Status.LOADING }

        // Waits for data or an error, so a failed join ends the wait at once and then fails the
        // SUCCESS check.
        val joined = await(ChannelJoinRepository(executors, db, content, "crew", channel.uuid).result) { it.data != null || it.status == Status.ERROR }
        assertEquals(Status.SUCCESS, joined.status)
        // A new resource is built after the join, so it reads the channel list afresh.
        val mine = ChannelCollectionResource(executors, db, content, "crew").collection
        assertEquals(listOf("Quay"), await(mine) { !it.data.isNullOrEmpty() }.data!!.map { it.title })
    }

    @Test
    fun aReactionToAPostIsCountedByTheServerAndOnTheStoredPost() {
        val post = CreateChannelPost(channelAccessType = ChannelAccessType.PUBLIC, channelType = ChannelType.GENERAL, title = "Slip")
        val channel = await(content.createChannel(CreateChannelHolder(post))).data!!.channel!!
        val created = await(content.createContent(ContentHolder(Content(channelUuid = channel.uuid, title = "Launch day")))).data!!.content!!
        // The post is stored before the reaction, because SetReactionResource updates the stored
        // copy by its uuid.
        db.contentDao().saveChannelContents(channel.uuid, CacheNameContent.APPROVED, listOf(created), true, "crew")

        // The same executors object is passed for both executor parameters.
        val liked = await(SetReactionResource(db, created.uuid, ContentActionType.LIKE, content, executors, executors).asLiveData()) { it.status != Status.LOADING }
        assertEquals(Status.SUCCESS, liked.status)
        // The stored copy and the server copy must both read exactly 1 after one LIKE.
        assertEquals(1, db.contentDao().getContent(created.uuid)?.reactions?.reactionCount)
        assertEquals(1, await(content.getContent(created.uuid)).data!!.content!!.reactions?.reactionCount)
    }

    @Test
    fun aReactionToAStoredPostWithNoReactionsYetIsCounted() {
        val post = CreateChannelPost(channelAccessType = ChannelAccessType.PUBLIC, channelType = ChannelType.GENERAL, title = "Berth")
        val channel = await(content.createChannel(CreateChannelHolder(post))).data!!.channel!!
        val created = await(content.createContent(ContentHolder(Content(channelUuid = channel.uuid, title = "Pilot boat")))).data!!.content!!
        // The stored copy's reactions is set to null, so the count has to go from no reactions
        // object at all to 1.
        db.contentDao().saveChannelContents(channel.uuid, CacheNameContent.APPROVED, listOf(created.copy(reactions = null)), true, "crew")

        val liked = await(SetReactionResource(db, created.uuid, ContentActionType.LIKE, content, executors, executors).asLiveData()) { it.status != Status.LOADING }
        assertEquals(Status.SUCCESS, liked.status)
        assertEquals(1, db.contentDao().getContent(created.uuid)?.reactions?.reactionCount)
    }

    @Test
    fun anUnfollowedPostIsNoLongerFollowed() {
        val post = CreateChannelPost(channelAccessType = ChannelAccessType.PUBLIC, channelType = ChannelType.GENERAL, title = "Mole")
        val channel = await(content.createChannel(CreateChannelHolder(post))).data!!.channel!!
        val created = await(content.createContent(ContentHolder(Content(channelUuid = channel.uuid, title = "Tide table")))).data!!.content!!
        // Follows the post first, then reloads it, so the stored copy below has following = true.
        await(content.postContentFollower(ContentFollowerHolder(ContentFollower(contentUuid = created.uuid)))).data!!
        val followed = await(content.getContent(created.uuid)).data!!.content!!
        assertEquals(true, followed.following)
        db.contentDao().saveChannelContents(channel.uuid, CacheNameContent.APPROVED, listOf(followed), true, "crew")

        // The unfollow must clear following both in the database row and on the server.
        val unfollowed = await(UnfollowResource(db, created.uuid, content, executors, executors).asLiveData()) { it.status != Status.LOADING }
        assertEquals(Status.SUCCESS, unfollowed.status)
        assertEquals(false, db.contentDao().getContent(created.uuid)?.following)
        assertEquals(false, await(content.getContent(created.uuid)).data!!.content!!.following)
    }

    @Test
    fun aTaskStateChangedFromTheFeedIsSavedAndStored() {
        val post = CreateChannelPost(channelAccessType = ChannelAccessType.PUBLIC, channelType = ChannelType.GENERAL, title = "Yard tasks")
        val channel = await(content.createChannel(CreateChannelHolder(post))).data!!.channel!!
        // The task starts as TO_DO under the channel through a Channel-typed ParentObject.
        val task = await(content.createTask(TaskPostHolder(task = TaskPost(title = "Paint hull", taskState = TaskState.TO_DO),
            parentObject = ParentObject(type = "Channel", id = channel.uuid)))).data!!.task!!

        // TaskRepository is given the new state COMPLETED; its liveData carries the server's
        // answer once it leaves LOADING.
        val changed = await(TaskRepository(executors, db, content, channel.uuid, task.taskUuid, TaskState.COMPLETED).liveData) { it.status != Status.LOADING }
        assertEquals(Status.SUCCESS, changed.status)
        assertEquals(TaskState.COMPLETED, changed.data!!.task!!.taskState)
        // Read from the task DAO, so this checks the stored row and not only the network answer.
        assertEquals(TaskState.COMPLETED, await(db.taskDao().observeTask(task.taskUuid)).task?.taskState)
    }

    @Test
    fun aChannelsTasksAreListed() {
        val post = CreateChannelPost(channelAccessType = ChannelAccessType.PUBLIC, channelType = ChannelType.GENERAL, title = "Dry dock")
        val channel = await(content.createChannel(CreateChannelHolder(post))).data!!.channel!!
        await(content.createTask(TaskPostHolder(task = TaskPost(title = "Scrape keel"),
            parentObject = ParentObject(type = "Channel", id = channel.uuid)))).data!!

        // Asks for the channel's APPROVED contents filtered to ContentType.TASK; each item wraps a
        // content, whose title is compared.
        val tasks = ChannelContentResource(executors, db, content, channel.uuid, CacheNameContent.APPROVED, ContentType.TASK, "crew").collection
        assertEquals(listOf("Scrape keel"), await(tasks) { !it.data.isNullOrEmpty() }.data!!.map { it.content?.title })
    }

    @Test
    fun aTaskOpensInItsDetailByItsUuid() {
        val post = CreateChannelPost(channelAccessType = ChannelAccessType.PUBLIC, channelType = ChannelType.GENERAL, title = "Slipway")
        val channel = await(content.createChannel(CreateChannelHolder(post))).data!!.channel!!
        val task = await(content.createTask(TaskPostHolder(task = TaskPost(title = "Check winch"),
            parentObject = ParentObject(type = "Channel", id = channel.uuid)))).data!!.task!!

        // Waits for SUCCESS rather than for any non-loading state, so an error here makes await
        // time out.
        val detail = await(ChannelTaskRepository(executors, db, content, task.taskUuid, channel.uuid).loadTask()) { it.status == Status.SUCCESS }
        assertEquals("Check winch", detail.data!!.task!!.title)
    }

    @Test
    fun aPostWithTextAndAFileIsPublishedInItsChannel() {
        val post = CreateChannelPost(channelAccessType = ChannelAccessType.PUBLIC, channelType = ChannelType.GENERAL, title = "Pier")
        val channel = await(content.createChannel(CreateChannelHolder(post))).data!!.channel!!
        // A real temporary file with text, so the uploader has bytes to send.
        val file = java.io.File.createTempFile("minutes", ".txt").apply { writeText("Meeting at ten") }
        val written = Content(channelUuid = channel.uuid, title = "Minutes", description = "From today")

        // needToUpload = true marks the file for upload as part of publishing the post.
        val uploaded = await(ContentUploader(executors, db, content, attachments, channel.uuid, written,
            listOf(Attachment(file = file, needToUpload = true))).uploadResult) { it.status != Status.LOADING }
        assertEquals(Status.SUCCESS, uploaded.status)

        // Page 1 of up to 20 of the channel's posts, with every other argument null.
        val listed = await(content.getContents(channel.uuid, 1, 20, null, null, null, null, null, null, null)).data!!.data
        assertEquals(listOf("Minutes"), listed.map { it.title })
        // single() also fails if the channel holds more than one post.
        assertEquals(1, listed.single().attachments?.size)
        // The stored copy is looked up by the uuid the server gave, so the post must have been
        // saved locally under that uuid.
        assertEquals("Minutes", db.contentDao().getContent(listed.single().uuid)?.title)
    }
}
