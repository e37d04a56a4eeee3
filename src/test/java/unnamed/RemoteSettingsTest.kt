/*
 * Each test starts a fresh server and in-memory database in start(), signs up a new account
 * through SessionService, makes a workspace through WorkspaceService and keeps its workspace
 * token. ApiClient reads the tokens through an anonymous TokenStore backed by the auth and
 * workspaceToken fields. RemoteSettingRepository is then built over ApiService with inline
 * executors. Tests read and write settings through the repository or
 * NotificationSettingsViewModel, driving each LiveData with await.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.l4b.app.repository.constant.RegisterWithType
import com.l4b.app.repository.constant.RemoteSettingReference
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.models.Account
import com.l4b.app.repository.models.AuthenticateWith
import com.l4b.app.repository.models.RemoteSetting
import com.l4b.app.repository.models.RequestRegistrationPost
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
 * Server-kept settings through RemoteSettingRepository against the stand-in server: the member's
 * mute-all switch (the notification settings screen's view model reads it and stores a change)
 * and a channel's mute setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteSettingsTest {
    private lateinit var server: StandInServer
    private lateinit var db: ChannelDatabase
    private lateinit var repository: RemoteSettingRepository
    /**
     * The tokens the TokenStore below hands to ApiClient, null until set.
     */
    private var auth: String? = null
    private var workspaceToken: String? = null
    private val direct = Executor { it.run() }

    @Before
    fun start() {
        server = StandInServer.start(0)
        val context = RuntimeEnvironment.getApplication()
        db = Room.inMemoryDatabaseBuilder(context, ChannelDatabase::class.java).allowMainThreadQueries().build()
        // auth changes only through setAccountAuthToken, while workspaceToken is also assigned
        // directly in start().
        val tokens = object : TokenStore {
            override fun getAccountAuthToken() = auth
            override fun setAccountAuthToken(accountAuthToken: String?) { auth = accountAuthToken }
            override fun getToken() = workspaceToken
            override fun setToken(token: String?) { workspaceToken = token }
        }
        // Every AccountRepository call answers null.
        val accounts = Proxy.newProxyInstance(AccountRepository::class.java.classLoader,
            arrayOf(AccountRepository::class.java)) { _, _, _ -> null } as AccountRepository
        val api = ApiClient(accounts, tokens, server.baseUrl(), "2.0.1", 1609, "com.latch.app")
        val session = api.createService(SessionService::class.java)
        val phone = "+46700000021"
        // The OTP request for the number returns an authentication request token. The confirmation
        // sends that token with the server's one-time code for the same number.
        val requested = await(session.requestRegistration(
            RequestRegistrationPost(AuthenticateWith(RegisterWithType.OTP, phone)))).data!!
        await(session.confirmRegistration(ConfirmRegistrationPost(server.oneTimeCode(phone),
            requested.authenticationRequestToken, Account(firstName = "Settings User"))))
        // A channel's settings are asked for in a workspace.
        val workspaces = api.createService(WorkspaceService::class.java)
        // The workspace is made first. Its detail carries the token stored into workspaceToken
        // before the repository is built.
        val workspace = await(workspaces.submitWorkspace(WorkspaceHolder(Workspace(name = "Crew")))).data!!.workspace!!
        workspaceToken = await(workspaces.getWorkspaceDetail(workspace.uuid)).data!!.workspaceDetails!!.workspaceToken
        repository = RemoteSettingRepository(context, DiskNetworkMainExecutors(direct, direct, direct),
            api.createService(ApiService::class.java), db)
    }

    @After
    fun stop() {
        db.close()
        server.shutdown()
    }

    /**
     * The observer keeps only a non-null value that passes until, and the loop waits up to 10 s,
     * idling the main looper between checks. The default until takes the first non-null value; if
     * none arrives, the final value!! throws.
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
    fun muteAllSwitchIsReadAndChangedThroughTheSettingsScreen() {
        // A new member, who never stored the setting: the server has it at its starting value.
        val viewModel = NotificationSettingsViewModel(repository)
        // A new member's mute-all setting reads false.
        assertEquals(false, await(viewModel.masterSetting).value)
        // The change to true is awaited past LOADING.
        val changed = await(viewModel.updateSetting(true, viewModel.masterSetting)) { it.status != Status.LOADING }
        assertEquals(Status.SUCCESS, changed.status)

        // Read back from the server, the only setting listed is mute-all, now true.
        val settings = await(repository.getSettings()) { it.status == Status.SUCCESS }.data!!
        assertEquals(listOf(RemoteSettingReference.MUTE_ALL_NOTIFICATIONS to true), settings.map { it.reference to it.value })
    }

    @Test
    fun channelSettingIsStoredAndListedForThatChannelOnly() {
        // Stores a channel mute set to false under the category channel-1.
        val stored = await(repository.getSettingHolderByCategory("channel-1",
            RemoteSetting(reference = RemoteSettingReference.MUTE_CHANNEL_NOTIFICATIONS, value = false))) { it.status != Status.LOADING }
        assertEquals(Status.SUCCESS, stored.status)

        val settings = await(repository.getSettingsByCategory("channel-1")) { it.status == Status.SUCCESS }.data!!
        assertEquals(listOf(RemoteSettingReference.MUTE_CHANNEL_NOTIFICATIONS to false), settings.map { it.reference to it.value })
        // The other channel's category lists no settings.
        assertEquals(0, await(repository.getSettingsByCategory("channel-2")) { it.status == Status.SUCCESS }.data!!.size)
    }
}
