package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthApiFactory :
    Function2<Scope, DefinitionParameters, AuthApi> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): AuthApi {

        // ApiClient2 creates AuthApi from its interface, so ApiClient2 must be resolvable here.
        return scope.get<ApiClient2>().createService(AuthApi::class.java)
    }
}
