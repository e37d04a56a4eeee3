package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import com.l4b.app.repository.constant.RegisterWithType
import com.l4b.app.repository.models.Account
import com.l4b.app.repository.models.AuthenticateWith
import com.l4b.app.repository.models.FMLoginDetails
import com.l4b.app.repository.models.RequestAuthenticationResult
import com.l4b.app.repository.models.RequestRegistrationResult
import com.l4b.app.repository.models.UpdateVersionCodesResultHolder
import com.l4b.app.repository.models.network.AccountHolder

/**
 * The app's AccountRepository: the signed-in account and its messaging login details as the
 * registration and sign-in resources stored them, and the account requests to the app server
 * (request and confirm registration or sign-in by mobile number or e-mail, re-authentication with
 * the refresh token, log out, the supported app versions).
 */
class ContextSyncRepository(
    private val context: Context,
    private val appExecutors: DiskNetworkMainExecutors,
    private val sessionService: SessionService,
    private val userService: UserApi
) : AccountRepository {

    override fun getAccountId(): String? = getAccount()?.uuid?.takeIf { it.isNotEmpty() }

    override fun getAccount(): Account? = AppPreferences.getAccount()

    override fun getAccountAuthToken(): String? = getAccount()?.authToken

    override fun isLoggedIn(): Boolean = !getAccountAuthToken().isNullOrEmpty()

    /** A mobile number signs in by one-time code, an e-mail address by e-mail. */
    private fun authenticateWith(phoneOrEmail: String?): AuthenticateWith {
        val type = if (phoneOrEmail != null && phoneOrEmail.contains("@")) RegisterWithType.EMAIL else RegisterWithType.OTP
        return AuthenticateWith(type, phoneOrEmail)
    }

    override fun requestRegistration(email: String?): LiveData<Resource<RequestRegistrationResult>> =
        RegistrationNetworkResource(authenticateWith(email), sessionService, appExecutors, appExecutors).asLiveData()

    /** Confirms a registration: the request's token, the code received and the new account. */
    override fun createAccount(displayname: String?, phone: String?, avatar: Account?): LiveData<Resource<AccountHolder>> =
        ConfirmRegistrationRepository(appExecutors, context, sessionService, displayname, phone, avatar).accountLiveData

    override fun requestAuthentication(email: String?): LiveData<Resource<RequestAuthenticationResult>> =
        RequestAuthenticationResource(authenticateWith(email), sessionService, appExecutors, appExecutors).asLiveData()

    override fun requestReauthentication(uid: String?): LiveData<Resource<RequestAuthenticationResult>> =
        requestAuthentication(uid)

    /** Confirms a sign-in: the request's token, the code received and the account signing in. */
    override fun loginAccount(token: String?, accountId: String?, currentAccount: Account?): LiveData<Resource<AccountHolder>> =
        ConfirmAuthenticationResource(currentAccount, accountId, token, sessionService, appExecutors, appExecutors).asLiveData()

    /** Keeps the push token the messaging service received, for the next registration with the servers. */
    override fun deleteAccount(uid: String?) {
        AppPreferences.setFcmToken(uid)
    }

    override fun logout() {
        val token = getAccountAuthToken()
        if (token != null) {
            LogOutResource(appExecutors, userService, token)
        }
        clearSession()
    }

    override fun clearSession() {
        AppPreferences.setAccount(null)
        AppPreferences.setFmLoginDetails(null)
    }

    override fun refreshSession() {
        appExecutors.diskIO().execute { reAuthenticateSync() }
    }

    /** Swaps the refresh token for a new auth token now; the stored account, or null when refused. */
    override fun reAuthenticateSync(): Account? {
        val account = getAccount() ?: return null
        val response = try {
            sessionService.reauthenticate(AccountHolder(account)).execute()
        } catch (e: java.io.IOException) {
            Logger2.error(e)
            return null
        }
        val renewed = response.body()?.account
        // A session signed out while the answer was on its way stays signed out.
        if (!response.isSuccessful || renewed == null || getAccount()?.uuid != account.uuid) {
            return null
        }
        AppPreferences.setAccount(renewed)
        return renewed
    }

    /** Its one caller is the developer screen's log-out row (LogoutSettingItem, whose action was named logout): the session ends. */
    override fun syncAccount() = logout()

    override fun setAccountAuthToken(accountAuthToken: String?) {
        val account = getAccount() ?: return
        account.authToken = accountAuthToken
        AppPreferences.setAccount(account)
    }

    override fun getLoginDetails(): FMLoginDetails? = AppPreferences.getFmLoginDetails()

    override fun getVersionCodes(): LiveData<Resource<UpdateVersionCodesResultHolder>> =
        UpdateVersionCodesRepository(appExecutors, context, sessionService).versionCodes
}
