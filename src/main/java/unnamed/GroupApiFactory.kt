package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The app server's GroupApi, made by the signed-in ApiClient.
 */
internal object GroupApiFactory :
    Function2<Scope, DefinitionParameters, GroupApi> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): GroupApi {
        return scope.get<ApiClient>().createService(GroupApi::class.java)
    }
}
