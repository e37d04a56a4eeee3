/*
 * Registers an account through ContextSyncRepository on a StandInServer and spoils its auth token.
 * It then checks that a workspace call still succeeds with a renewed token, and that logout signs
 * the account out. ApiClient needs an AccountRepository when it is built, and the repository needs
 * services from that client. A proxy breaks the cycle by forwarding each call to the accounts
 * variable assigned just after. await pumps the main looper until the LiveData holds a value that
 * passes done.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.l4b.app.repository.constant.Status
import com.l4b.app.repository.models.Account
import com.l4b.app.repository.models.WorkspaceHolder
import com.l4b.app.repository.models.entity.Workspace
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * The app's account repository (ContextSyncRepository) as the app server client uses it: an account
 * registered by mobile number is signed in; when its auth token is no longer taken, the refresh
 * token gets a new one and the call goes through; log out ends the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSessionTest {
    private val server = StandInServer.start(0)

    @After
    fun stop() = server.shutdown()

    /**
     * By default a Resource is awaited past LOADING, and any other value is taken as soon as it
     * arrives. value holds the latest emission, and the loop re-checks done against it.
     */
    private fun <T> await(data: LiveData<T>, done: (T) -> Boolean = { it !is Resource<*> || it.status != Status.LOADING }): T {
        var value: T? = null
        data.observeForever { value = it }
        val end = System.currentTimeMillis() + 10000
        while ((value == null || !done(value!!)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value!!
    }

    @Test
    fun registeredAccountStaysSignedInWhenItsTokenIsRenewed() {
        val app = RuntimeEnvironment.getApplication()
        AppPreferences.init(app)
        lateinit var accounts: ContextSyncRepository
        // accounts is read only when a method is invoked; a call before it is assigned throws
        // UninitializedPropertyAccessException.
        val accountsLater = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountRepository::class.java)) { _, method, args ->
            method.invoke(accounts, *(args ?: arrayOf()))
        } as AccountRepository
        val client = ApiClient(accountsLater, PreferencesTokenStore(), server.baseUrl(), "2.0.1", 1609, "com.latch.app")
        val direct = Executor { it.run() }
        accounts = ContextSyncRepository(app, DiskNetworkMainExecutors(direct, direct, direct),
            client.createService(SessionService::class.java), client.createService(UserApi::class.java))

        val phone = "+46700000013"
        val requested = await(accounts.requestRegistration(phone)).data!!
        val created = await(accounts.createAccount(requested.authenticationRequestToken, server.oneTimeCode(phone), Account(firstName = "Dana")))
        assertEquals(Status.SUCCESS, created.status)
        assertTrue(accounts.isLoggedIn())
        val firstToken = accounts.getAccountAuthToken()

        // The server will not take this token, so the asserts below hold only if the next call
        // fails, refreshes its token and is retried.
        accounts.setAccountAuthToken("no-longer-valid")
        val workspaces = client.createService(WorkspaceService::class.java)
        val workspace = await(workspaces.submitWorkspace(WorkspaceHolder(Workspace(name = "Crew"))))
        assertTrue(workspace.isSuccessful)
        // The token after the call is new: it is neither the spoiled one nor the first one issued.
        assertNotEquals("no-longer-valid", accounts.getAccountAuthToken())
        assertNotEquals(firstToken, accounts.getAccountAuthToken())

        accounts.logout()
        assertFalse(accounts.isLoggedIn())
    }
}
