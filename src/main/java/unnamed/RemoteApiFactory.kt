package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The app server's RemoteApi, made by the signed-in ApiClient.
 */
internal object RemoteApiFactory :
    Function2<Scope, DefinitionParameters, RemoteApi> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): RemoteApi {
        return scope.get<ApiClient>().createService(RemoteApi::class.java)
    }
}
