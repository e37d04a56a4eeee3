package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthApiFactory :
    Function2<Scope, DefinitionParameters, AuthApi> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): AuthApi {

        // SessionApiClient creates AuthApi from its interface, so SessionApiClient must be resolvable here.
        return scope.get<SessionApiClient>().createService(AuthApi::class.java)
    }
}
