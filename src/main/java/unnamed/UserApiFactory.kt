package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The app server's UserApi, made by the signed-in ApiClient.
 */
internal object UserApiFactory :
    Function2<Scope, DefinitionParameters, UserApi> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UserApi {
        return scope.get<ApiClient>().createService(UserApi::class.java)
    }
}
