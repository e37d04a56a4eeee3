package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.ixvobex.messenger.sdk.repository.core.AppExecutors
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.constant.UserRole
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.models.Persona
import com.l4b.app.repository.models.entity.Workspace
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * Registration, workspace and profile jobs through the view models their screens use
 * (AccountViewModel, ProfileViewViewModel) over the app's repositories, built as AppModule builds
 * them, against the stand-in server. Each test starts signed in as a new account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = StandInServer.start(0)
    private val phone = "+46700000041"
    private val tokens = PreferencesTokenStore()
    private val db = Room.inMemoryDatabaseBuilder(app, ChannelDatabase::class.java).allowMainThreadQueries().build()
    private lateinit var accounts: ContextSyncRepository
    private lateinit var workspaces: WorkspaceRepositoryImpl
    private lateinit var users: UserRepositoryImpl
    private lateinit var account: AccountViewModel

    @Before
    fun signUp() {
        AppPreferences.init(app)
        // Each test is a fresh start of the app: no preference LiveData kept from an earlier test's preferences.
        for (cached in listOf("workspaceUuidLiveData", "userUuidLiveData")) {
            AppPreferences::class.java.getDeclaredField(cached).apply { isAccessible = true }.set(AppPreferences, null)
        }
        val accountsLater = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, method, args ->
            method.invoke(accounts, *(args ?: arrayOf()))
        } as AccountRepository
        val client = ApiClient(accountsLater, tokens, server.baseUrl(), "2.0.1", 1609, "com.latch.app")
        val direct = Executor { it.run() }
        val executors = DiskNetworkMainExecutors(direct, direct, direct)
        val noUploads = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AttachmentRepository::class.java)) { _, _, _ -> null } as AttachmentRepository
        accounts = ContextSyncRepository(app, executors, client.createService(SessionService::class.java), client.createService(UserApi::class.java))
        workspaces = WorkspaceRepositoryImpl(app, executors, client.createService(WorkspaceService::class.java), tokens, db, noUploads)
        users = UserRepositoryImpl(app, executors, client.createService(UserApi::class.java), client.createService(PersonaApi::class.java),
            db, workspaces, accounts, noUploads)
        account = AccountViewModel(app, accounts, workspaces, PhoneRegionCountryList())
        finished(account.requestRegistrationDetailed(phone, "SE", null, "Ana", "Lee", null))
        assertEquals(Status.SUCCESS, finished(account.createAccount(server.oneTimeCode(phone))).status)
    }

    @After
    fun stop() {
        db.close()
        server.shutdown()
    }

    private fun <T> await(data: LiveData<T>, done: (T) -> Boolean): T {
        var value: T? = null
        data.observeForever { value = it }
        val end = System.currentTimeMillis() + 10000
        while ((value == null || !done(value!!)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value!!
    }

    private fun <T> finished(data: LiveData<Resource<T>>) = await(data) { it.status == Status.SUCCESS || it.status == Status.ERROR }

    /** The steps to a picked workspace: the new account's (empty) list, a workspace made, picked and its detail loaded. */
    private fun pickWorkspace(): Workspace {
        assertEquals(emptyList<Workspace>(), finished(account.getWorkspaces()).data)
        finished(account.selectWorkspace(Workspace(name = "Ward 7")))
        // The list's rows are stored after the answer is read: it shows the new workspace a moment later.
        val workspace = await(account.getWorkspaces()) { it.status == Status.SUCCESS && it.data!!.isNotEmpty() }.data!!.single()
        assertEquals(Status.SUCCESS, finished(account.getWorkspaceDetail(workspace.uuid!!)).status)
        return workspace
    }

    private fun profile() = ProfileViewViewModel(app, AppExecutors(Executor { it.run() }, Executor { it.run() }, Executor { it.run() }),
        accounts, workspaces, users)

    /** The picked workspace's detail is loaded: its token, the current user and the workspace are stored. */
    @Test
    fun pickedWorkspaceBecomesCurrentWithItsToken() {
        val workspace = pickWorkspace()
        assertEquals(workspace.uuid, workspaces.getCachedWorkspaceUuid())
        val detail = workspaces.getCachedWorkspaceDetail()!!
        assertEquals(workspace.uuid, detail.workspaceUuid)
        assertEquals(detail.workspaceToken, tokens.token)
        assertEquals(detail.userUuid, AppPreferences.getCurrentWorkspaceUserUuid())
    }

    /** The workspace detail's load: once it is loaded, the shared loading flag is off again. */
    @Test
    fun loadedWorkspaceDetailEndsTheLoading() {
        val profile = profile()
        assertEquals(Status.SUCCESS, finished(profile.loadWorkspaceDetail(pickWorkspace())).status)
        assertEquals(false, await(profile.loading) { !it })
    }

    /** The workspace form's save before any workspace is current: the workspace is made. */
    @Test
    fun workspaceSavedBeforeAnyIsCurrentIsMade() {
        assertEquals(Status.SUCCESS, finished(profile().fetchWorkspace(Workspace(name = "Ward 8"))).status)
        assertEquals("Ward 8", await(account.getWorkspaces()) { it.status == Status.SUCCESS && it.data!!.isNotEmpty() }.data!!.single().name)
    }

    /** The own profile's account, and the user's role in the workspace (an owner may invite). */
    @Test
    fun ownProfileShowsTheAccountAndItsOwnerRole() {
        pickWorkspace()
        val profile = profile()
        assertEquals("Ana Lee", await(profile.accountResult) { true }.displayName)
        assertEquals(UserRole.PRIMARY_OWNER, await(profile.activeUserResult) { it.data != null }.data!!.user!!.role)
        assertTrue(await(profile.canInvite) { true })
    }

    /** The persona list's row tap: the user takes on another persona of the account. */
    @Test
    fun addedPersonaIsListedAndCanBeWorn() {
        pickWorkspace()
        val profile = profile()
        await(profile.personaListResult) { true }
        assertEquals(Status.SUCCESS, finished(profile.fetchPersona(Persona(displayName = "Night nurse"))).status)
        profile.refreshPersonas()
        val persona = await(profile.personaListResult) { it.size == 2 }.single { it.displayName == "Night nurse" }

        val me = await(profile.activeUserResult) { it.data != null }.data!!.user
        assertEquals(Status.SUCCESS, finished(profile.assignPersona(persona, me)).status)
        assertEquals(persona.uuid, await(users.getUser(me!!.userUuid)) { it.data?.user?.personaUuid == persona.uuid }.data!!.user!!.personaUuid)
    }

    /** The registration screen asks by number alone: the new account's user is named by its number, not "null null". */
    @Test
    fun accountSignedUpByNumberAloneIsNamedByItsNumber() {
        val number = "+46700000042"
        val plain = AccountViewModel(app, accounts, workspaces, PhoneRegionCountryList())
        finished(plain.requestRegistration(number, "SE"))
        assertEquals(Status.SUCCESS, finished(plain.createAccount(server.oneTimeCode(number))).status)
        pickWorkspace()
        assertEquals(number, await(profile().activeUserResult) { it.data != null }.data!!.persona!!.displayName)
    }
}
