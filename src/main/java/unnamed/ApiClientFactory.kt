package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The signed-in client of the app server, at the server setting's URL (read each time this runs).
 */
internal object ApiClientFactory :
    Function2<Scope, DefinitionParameters, ApiClient> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ApiClient {
        return ApiClient(
            scope.get(), scope.get(), SharedPreferencesManager.getCurrentServer(scope.get()), "2.0.1", 1609, "com.latch.app"
        )
    }
}
