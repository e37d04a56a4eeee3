package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import java.lang.reflect.Proxy

/**
 * The signed-in client of the app server, at the server setting's URL (read each time this runs).
 */
internal object ApiClientFactory :
    Function2<Scope, DefinitionParameters, ApiClient> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ApiClient {
        // AccountRepository is built with this client's UserApi, so the client reaches it through
        // Koin when it first re-authenticates, not while it is built.
        val sessionRepo = Proxy.newProxyInstance(AccountRepository::class.java.classLoader,
            arrayOf(AccountRepository::class.java)) { _, method, args ->
            method.invoke(scope.get<AccountRepository>(), *(args ?: emptyArray()))
        } as AccountRepository
        return ApiClient(
            sessionRepo, scope.get(), SharedPreferencesManager.getCurrentServer(scope.get()), "2.0.1", 1609, "com.latch.app"
        )
    }
}
