/*
 * Runs the group screens' view models against the test server under Robolectric. start() registers
 * an account, creates a workspace and stores its token. It then builds GroupRepositoryImpl over an
 * in-memory database, with inline executors and proxy repositories that answer only named methods.
 * The first test creates, lists, filters, renames and deletes groups; the second checks that a
 * blank title is refused; the third checks that feeding members twice does not double them. await
 * and finished spin the main looper until a LiveData value meets a condition.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import com.l4b.app.repository.constant.RegisterWithType
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.models.Account
import com.l4b.app.repository.models.AuthenticateWith
import com.l4b.app.repository.models.Group
import com.l4b.app.repository.models.RequestRegistrationPost
import com.l4b.app.repository.models.User
import com.l4b.app.repository.models.WorkspaceHolder
import com.l4b.app.repository.models.entity.Workspace
import com.l4b.app.repository.models.network.ConfirmRegistrationPost
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * A workspace's user groups through the groups screens' view models (create, list and
 * search, rename, delete) and GroupRepositoryImpl, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GroupsTest {
    /**
     * Started in start() for each test and shut down in stop().
     */
    private lateinit var server: StandInServer
    private var auth: String? = null
    private var workspaceToken: String? = null
    private lateinit var groupRepo: GroupRepository
    private lateinit var userRepo: UserRepository
    private lateinit var workspaceRepo: WorkspaceRepository
    /**
     * No query executor is set here, so Room runs LiveData queries on its own background executor;
     * the sleep in await gives them time to finish.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ChannelDatabase::class.java)
        .allowMainThreadQueries().build()

    /**
     * Builds a dynamic proxy of interface T whose every call returns answer(method name), whatever
     * the arguments; returning null where a primitive is declared would throw
     * NullPointerException.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Before
    fun start() {
        server = StandInServer.start(0)
        val tokens = object : TokenStore {
            override fun getAccountAuthToken() = auth
            override fun setAccountAuthToken(accountAuthToken: String?) { auth = accountAuthToken }
            override fun getToken() = workspaceToken
            override fun setToken(token: String?) { workspaceToken = token }
        }
        val accounts = proxy<AccountRepository> { null }
        val api = ApiClient(accounts, tokens, server.baseUrl(), "2.0.1", 1609, "com.latch.app")
        val session = api.createService(SessionService::class.java)
        val workspaces = api.createService(WorkspaceService::class.java)
        val phone = "+46700000021"
        // Registration takes two steps: the request gives an authentication request token, and
        // confirmation sends it back with the server's one-time code for this phone number.
        val requested = await(session.requestRegistration(
            RequestRegistrationPost(AuthenticateWith(RegisterWithType.OTP, phone)))).data!!
        await(session.confirmRegistration(ConfirmRegistrationPost(server.oneTimeCode(phone),
            requested.authenticationRequestToken, Account(firstName = "Group Admin"))))
        val workspace = await(workspaces.submitWorkspace(WorkspaceHolder(Workspace(name = "Crew")))).data!!.workspace!!
        workspaceToken = await(workspaces.getWorkspaceDetail(workspace.uuid)).data!!.workspaceDetails!!.workspaceToken

        // Kept in a MutableLiveData, so observeWorkspaceUuid hands every observer the created
        // workspace's uuid.
        val workspaceUuid = MutableLiveData(workspace.uuid)
        // Only the two observe methods answer, and observeCurrentUuid gives a LiveData that never
        // emits; any other call throws with the method's name, so an unexpected dependency fails
        // loudly.
        workspaceRepo = proxy { name ->
            when (name) {
                "observeWorkspaceUuid" -> workspaceUuid
                "observeCurrentUuid" -> MutableLiveData<String>()
                else -> throw UnsupportedOperationException(name)
            }
        }
        // searchUsers returns a LiveData that never emits; every other call throws.
        userRepo = proxy { name -> if (name == "searchUsers") MutableLiveData<Resource<*>>() else throw UnsupportedOperationException(name) }
        val direct = Executor { it.run() }
        // The AttachmentRepository proxy answers null to everything.
        groupRepo = GroupRepositoryImpl(RuntimeEnvironment.getApplication(), DiskNetworkMainExecutors(direct, direct, direct),
            api.createService(GroupApi::class.java), db, workspaceRepo, accounts, proxy<AttachmentRepository> { null })
    }

    @After
    fun stop() {
        db.close()
        server.shutdown()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Every emission is kept, and the loop runs until the latest one passes done, so a later value
     * that no longer matches keeps the wait going. After 10 seconds the latest value is returned
     * even if it fails done, and the !! throws only if nothing was emitted at all.
     */
    private fun <T> await(data: LiveData<T>, done: (T) -> Boolean = { true }): T {
        var value: T? = null
        data.observeForever { value = it }
        val end = System.currentTimeMillis() + 10000
        while ((value == null || !done(value!!)) && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        return value!!
    }

    /**
     * Accepts any result that has left LOADING, whether SUCCESS or ERROR.
     */
    private fun <T> finished(data: LiveData<Resource<T>>) = await(data) { it.status == Status.SUCCESS || it.status == Status.ERROR }

    @Test
    fun groupIsCreatedListedSearchedRenamedAndDeleted() {
        val create = CreateGroupViewModel(groupRepo)
        // Lets anything the constructor posted to the main looper run before the title is set.
        idle()
        create.titleLiveData.value = "Night shift"
        assertEquals(Status.SUCCESS, finished(create.createGroup()).status)
        create.titleLiveData.value = "Day shift"
        // The second group's result is kept for the rename and delete steps.
        val day = finished(create.createGroup()).data!!.group!!

        val groups = GroupDetailViewModel(groupRepo, userRepo, workspaceRepo)
        // Waits until both groups are listed; Day shift, created second, is expected first.
        assertEquals(listOf("Day shift", "Night shift"), await(groups.workspaceGroupsLiveData) { it.size == 2 }.map { it.title })
        // The lowercase query must match "Night shift". idle() lets the filter run before the
        // value is read directly rather than through await.
        groups.groupSearchQuery.value = "night"
        idle()
        assertEquals(listOf("Night shift"), groups.workspaceGroupsLiveData.value!!.map { it.title })

        val edit = EditGroupViewModel(groupRepo, userRepo)
        edit.setGroup(day)
        idle()
        edit.titleLiveData.value = "Morning shift"
        // The updated group that comes back carries the new title.
        assertEquals("Morning shift", finished(edit.updateGroupTitle()).data!!.group!!.title)
        assertEquals(Status.SUCCESS, finished(edit.deleteGroup(day.groupUuid)).status)

        // A fresh view model reads the list again, and only the untouched group remains.
        val after = GroupDetailViewModel(groupRepo, userRepo, workspaceRepo)
        assertEquals(listOf("Night shift"), await(after.workspaceGroupsLiveData) { it.size == 1 }.map { it.title })
    }

    @Test
    fun groupWithoutTitleIsRefused() {
        val create = CreateGroupViewModel(groupRepo)
        idle()
        // A title of spaces only counts as no title.
        create.titleLiveData.value = "   "
        val result = finished(create.createGroup())
        assertEquals(Status.ERROR, result.status)
        assertEquals("Please insert a title before creating the group.", result.message)
    }

    @Test
    fun aGroupEditedTwiceListsItsMembersOnce() {
        val edit = EditGroupViewModel(groupRepo, userRepo)
        // The empty observer keeps membersLiveData active, so its value can be read at the end.
        edit.membersLiveData.observeForever { }
        val group = Group(groupUuid = "g1", title = "Night shift")
        val bob = User(userUuid = "bob")
        // Loads the same group twice and feeds the same member each time. The expected list still
        // holds the header and bob only once, so a second load must replace the first rather than
        // add to it.
        repeat(2) {
            edit.loadGroup(group)
            @Suppress("UNCHECKED_CAST")
            (edit.membersSource as MutableLiveData<Resource<List<User>>>).value = Resource.success(listOf(bob))
            idle()
        }
        // A header string followed by each member.
        assertEquals(listOf<Any>("Group Members", bob), edit.membersLiveData.value)
    }
}
