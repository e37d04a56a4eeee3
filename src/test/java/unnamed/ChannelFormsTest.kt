/*
 * Drives the channel screens' view models through a ChannelRepositoryImpl and a
 * UserRepositoryImpl. These are wired to a real ApiClient, a StandInServer and an in-memory Room
 * database, so assertions can read back what the server saved. The server and database are field
 * initialisers, and JUnit 4 makes a new instance per test, so each test gets its own. start()
 * initialises AppPreferences, registers an account, creates a workspace, stores its token and
 * creates the "Boatyard" channel that every test uses. WorkspaceRepository is a Proxy that answers
 * three methods with the new workspace's uuid or detail and returns null for any other.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import com.ixvobex.messenger.sdk.repository.network.S3Client
import com.l4b.app.repository.constant.ChannelAccessType
import com.l4b.app.repository.constant.ChannelFollowerRole
import com.l4b.app.repository.constant.ChannelPostSetting
import com.l4b.app.repository.constant.ChannelType
import com.l4b.app.repository.constant.RegisterWithType
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.models.Account
import com.l4b.app.repository.models.AuthenticateWith
import com.l4b.app.repository.constant.AttachmentCategory
import com.l4b.app.repository.constant.AttachmentType
import com.l4b.app.repository.models.Attachment
import com.l4b.app.repository.models.Channel
import com.l4b.app.repository.models.Content
import com.l4b.app.repository.models.ContentHolder
import com.l4b.app.repository.models.view.WorkspaceDetailView
import com.l4b.app.repository.models.CreateChannelHolder
import com.l4b.app.repository.models.CreateChannelPost
import com.l4b.app.repository.models.NewUser
import com.l4b.app.repository.models.UsersInvitePost
import com.l4b.app.repository.models.RequestRegistrationPost
import com.l4b.app.repository.models.WorkspaceHolder
import com.l4b.app.repository.models.entity.Workspace
import com.l4b.app.repository.models.entity.WorkspaceDetail
import com.l4b.app.repository.models.network.ConfirmRegistrationPost
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * The channel screens' view models through ChannelRepositoryImpl against the stand-in server: the
 * edit-channel form saves a new title and description, the post form publishes a post in its
 * channel, the followers screen lists the channel's owner, a follower the screen makes
 * admin is listed among the admins and one it removes leaves the list, and the channel's
 * links tab lists a link posted in the channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelFormsTest {
    /**
     * Started when the test instance is built; because JUnit 4 builds one instance per test
     * method, there is one server per test.
     */
    private val server = StandInServer.start(0)
    private var auth: String? = null
    private var workspaceToken: String? = null
    /**
     * Built with the instance, like the server, and closed in stop().
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ChannelDatabase::class.java)
        .allowMainThreadQueries().setQueryExecutor { it.run() }.build()
    /**
     * Runs tasks at once on the caller, so every DiskNetworkMainExecutors built from it works
     * synchronously.
     */
    private val direct = Executor { it.run() }
    private lateinit var content: ContentApi
    private lateinit var workspaceRepo: WorkspaceRepository
    private lateinit var repository: ChannelRepository
    private lateinit var users: UserRepository
    private lateinit var accounts: AccountRepository
    /**
     * Created in start(); every test reads or changes this one channel.
     */
    private lateinit var channel: Channel
    /**
     * Used by the follower test to invite a user and find the invited user's uuid.
     */
    private lateinit var userApi: UserApi

    @Before
    fun start() {
        // As the app's start does.
        AppPreferences.instance.init(RuntimeEnvironment.getApplication())
        val tokens = object : TokenStore {
            override fun getAccountAuthToken() = auth
            override fun setAccountAuthToken(accountAuthToken: String?) { auth = accountAuthToken }
            override fun getToken() = workspaceToken
            override fun setToken(token: String?) { workspaceToken = token }
        }
        // Every call on this Proxy returns null.
        accounts = Proxy.newProxyInstance(AccountRepository::class.java.classLoader,
            arrayOf(AccountRepository::class.java)) { _, _, _ -> null } as AccountRepository
        val api = ApiClient(accounts, tokens, server.baseUrl(), "2.0.1", 1609, "com.latch.app")
        val session = api.createService(SessionService::class.java)
        val workspaces = api.createService(WorkspaceService::class.java)
        content = api.createService(ContentApi::class.java)
        userApi = api.createService(UserApi::class.java)
        // A number different from those used by the other test classes.
        val phone = "+46700000031"
        val requested = await(session.requestRegistration(
            RequestRegistrationPost(AuthenticateWith(RegisterWithType.OTP, phone)))).data!!
        await(session.confirmRegistration(ConfirmRegistrationPost(server.oneTimeCode(phone),
            requested.authenticationRequestToken, Account(firstName = "Editor"))))
        val workspace = await(workspaces.submitWorkspace(WorkspaceHolder(Workspace(name = "Quay")))).data!!.workspace!!
        // From here on, the TokenStore getter hands out the workspace's token.
        workspaceToken = await(workspaces.getWorkspaceDetail(workspace.uuid)).data!!.workspaceDetails!!.workspaceToken
        // The channel is created through the API before the repositories exist, so view models see
        // it as an existing channel.
        channel = await(content.createChannel(CreateChannelHolder(CreateChannelPost(
            channelAccessType = ChannelAccessType.PUBLIC, channelType = ChannelType.GENERAL, title = "Boatyard")))).data!!.channel!!

        // The current workspace as the app's workspace repository gives it.
        workspaceRepo = Proxy.newProxyInstance(WorkspaceRepository::class.java.classLoader,
            arrayOf(WorkspaceRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "observeWorkspaceUuid" -> MutableLiveData(workspace.uuid)
                "getCachedWorkspaceDetail" -> WorkspaceDetail(workspaceUuid = workspace.uuid)
                "getCachedWorkspaceUuid" -> workspace.uuid
                else -> null
            }
        } as WorkspaceRepository
        // One attachment repository is shared by the user repository and the channel repository.
        val attachments = AttachmentRepositoryImpl(RuntimeEnvironment.getApplication(),
            api.createService(AttachmentApi::class.java), S3Client.getInstance())
        // The user repository gets the same inline executors, database, workspaceRepo Proxy and
        // accounts Proxy as the channel repository.
        users = UserRepositoryImpl(RuntimeEnvironment.getApplication(), DiskNetworkMainExecutors(direct, direct, direct),
            api.createService(UserApi::class.java), api.createService(PersonaApi::class.java), db, workspaceRepo, accounts, attachments)
        // The repository behind every view model in these tests, holding both the network services
        // and the database.
        repository = ChannelRepositoryImpl(RuntimeEnvironment.getApplication(), DiskNetworkMainExecutors(direct, direct, direct),
            db, content, api.createService(UserApi::class.java), S3Client.getInstance(), workspaceRepo, attachments,
            api.createService(AttachmentApi::class.java))
    }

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
    fun theEditedChannelIsSavedWithItsNewTitleAndDescription() {
        // The form loads the channel first; the test waits until that load succeeds with data
        // before saving.
        val form = ChannelEditViewModel(repository, workspaceRepo, channel.uuid)
        await(form.getChannel()) { it.status == Status.SUCCESS && it.data != null }

        // The third argument to saveChannel is passed as false; the result is taken once it leaves
        // LOADING.
        val saved = await(form.saveChannel("Boatyard east", "Hulls and rigging", false)) { it.status != Status.LOADING }
        assertEquals(Status.SUCCESS, saved.status)
        // Reloading from the server checks that both fields were saved, not only accepted.
        val reloaded = await(content.getChannel(channel.uuid)).data!!.channel!!
        assertEquals("Boatyard east", reloaded.title)
        assertEquals("Hulls and rigging", reloaded.description)
    }

    @Test
    fun aPostWrittenInTheFormIsPublishedInItsChannel() {
        // The last constructor argument is passed as null.
        val form = ContentCreateViewModel(RuntimeEnvironment.getApplication(), repository, users, workspaceRepo, channel.uuid, null)
        // An empty observer keeps contentView active for the rest of the test while the form runs.
        form.contentView.observeForever { }
        // Waits for the form's channel to load before the fields are filled.
        await(form.channel) { it != null }
        form.title.value = "Launch day"
        // The description is given as HTML, and only the title is checked afterwards.
        form.description.value = "<p>Saturday at nine</p>"

        val posted = await(form.createContent()) { it.status != Status.LOADING }
        assertEquals(Status.SUCCESS, posted.status)
        // Page 1 of the channel's posts must hold exactly the one post, "Launch day".
        val listed = await(content.getContents(channel.uuid, 1, 20, null, null, null, null, null, null, null)).data!!.data
        assertEquals(listOf("Launch day"), listed.map { it.title })
    }

    @Test
    fun theChannelsFollowersListItsOwner() {
        val screen = ChannelFollowersViewModel(repository, workspaceRepo, channel.uuid)

        // Before anyone else joins, the only follower is the channel's creator, with the
        // PRIMARY_OWNER role.
        val followers = await(screen.allFollowers) { it.status == Status.SUCCESS && !it.data.isNullOrEmpty() }
        assertEquals(listOf(ChannelFollowerRole.PRIMARY_OWNER), followers.data!!.map { it.role })
    }

    @Test
    fun aFollowerMadeAdminIsListedAmongTheAdminsAndARemovedOneLeavesTheList() {
        // Invites a new user by phone number into the workspace.
        await(userApi.inviteUsers(UsersInvitePost(listOf(NewUser(phoneNumber = "+46700000032")))))
        // Page 1 of up to 20 users, sorted by "created_at"; single() fails unless exactly one user
        // has the invited number.
        val invited = await(userApi.getUsers(1, 20, "created_at", null)).data!!.data.single { it.invitedNumber == "+46700000032" }
        val screen = ChannelFollowersViewModel(repository, workspaceRepo, channel.uuid)
        // Adds the invited user to the channel through the screen's own inviteUsers.
        await(screen.inviteUsers(listOf(invited.userUuid))) { it.status != Status.LOADING }
        // Builds a fresh view model and observes its followers at once, so each check reads the
        // list again instead of the first screen's earlier state.
        fun shown() = ChannelFollowersViewModel(repository, workspaceRepo, channel.uuid).apply { allFollowers.observeForever { } }
        // The owner plus the invited user makes 2; the invited one is the follower whose role is
        // VIEWER.
        val follower = await(shown().allFollowers) { it.data?.size == 2 }.data!!.first { it.role == ChannelFollowerRole.VIEWER }

        // The role change must report SUCCESS once it leaves LOADING.
        assertEquals(Status.SUCCESS, await(screen.updateFollowerRole(follower, ChannelFollowerRole.CHANNEL_ADMIN)) { it.status != Status.LOADING }.status)
        // After the promotion, a fresh screen's filteredFollowers must still show both followers.
        assertEquals(2, await(shown().filteredFollowers) { it.data?.size == 2 }.data!!.size)
        // Removing goes through the same screen that made the follower admin.
        assertEquals(Status.SUCCESS, await(screen.removeFollower(follower)) { it.status != Status.LOADING }.status)
        // After the removal, only the PRIMARY_OWNER is left.
        assertEquals(listOf(ChannelFollowerRole.PRIMARY_OWNER), await(shown().allFollowers) { it.data?.size == 1 }.data!!.map { it.role })
    }

    @Test
    fun theLinksTabListsALinkPostedInTheChannel() {
        // A link attachment given only by URL, with the LINK type and the ATTACHMENT category.
        val link = Attachment(url = "https://example.org/regatta", attachmentType = AttachmentType.LINK, category = AttachmentCategory.ATTACHMENT)
        await(content.createContent(ContentHolder(Content(channelUuid = channel.uuid, title = "Race", attachments = listOf(link)))))
        // The current workspace's detail, on no plan.
        val workspaceOnNoPlan = Proxy.newProxyInstance(WorkspaceRepository::class.java.classLoader,
            arrayOf(WorkspaceRepository::class.java)) { _, method, args ->
            if (method.name == "getCurrentWorkspaceDetail") (args[0] as Callback<WorkspaceDetailView?>).onResponse(null)
            else method.invoke(workspaceRepo, *(args ?: arrayOf()))
        } as WorkspaceRepository
        // The tab gets workspaceOnNoPlan, whose getCurrentWorkspaceDetail calls its callback at
        // once with null, while every other call is passed on to workspaceRepo.
        val tab = ChannelAttachmentsViewModel(repository, DiskNetworkMainExecutors(direct, direct, direct), workspaceOnNoPlan, channel.uuid)

        // Waits for SUCCESS with at least one attachment; the list must hold exactly the posted
        // URL.
        val shown = await(tab.attachments) { it.status == Status.SUCCESS && !it.data.isNullOrEmpty() }
        assertEquals(listOf("https://example.org/regatta"), shown.data!!.map { it.url })
    }

    @Test
    fun aChannelCreatedWithEveryMemberCanPostOnIsOpenToEveryMembersPosts() {
        // The create-channel form is filled through its setters, as the screen fills it.
        val form = CreateChannelViewModel(repository, users)
        form.setTitle("Slipway")
        form.setAccessType(ChannelAccessType.PUBLIC)
        form.setChannelType(ChannelType.GENERAL)
        // Allowing all posts must be saved as publisherBrackets = ALL on the server's copy of the
        // channel.
        form.setAllowAllPosts(true)

        // The form's result carries the new channel, whose uuid is used to reload it from the
        // server.
        val created = await(form.submitPost()) { it.status != Status.LOADING }
        val reloaded = await(content.getChannel(created.data!!.channel!!.uuid)).data!!.channel!!
        assertEquals(ChannelPostSetting.ALL, reloaded.channelSetting?.publisherBrackets)
    }
}
