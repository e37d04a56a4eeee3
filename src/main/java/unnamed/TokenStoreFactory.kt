package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The app's TokenStore: the account's auth token is the stored account's (as AccountRepository
 * reads it), the Workspace-Token the stored workspace cookie. Both live in AppPreferences, so they
 * survive restarts.
 */
class PreferencesTokenStore : TokenStore {
    override fun getAccountAuthToken(): String? = AppPreferences.getAccount()?.authToken

    override fun setAccountAuthToken(accountAuthToken: String?) {
        val account = AppPreferences.getAccount() ?: return
        account.authToken = accountAuthToken
        AppPreferences.setAccount(account)
    }

    override fun getToken(): String? = AppPreferences.getWorkspaceCookie()

    override fun setToken(token: String?) {
        AppPreferences.setWorkspaceCookie(token)
    }
}

internal object TokenStoreFactory : Function2<Scope, DefinitionParameters, TokenStore> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TokenStore = PreferencesTokenStore()
}
