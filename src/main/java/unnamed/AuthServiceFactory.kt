package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthServiceFactory :
    Function2<Scope, DefinitionParameters, SessionService> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): SessionService {

        // ApiClient2 builds this from the SessionService interface, so an ApiClient2 definition
        // must be resolvable.
        return scope.get<ApiClient2>().createService(SessionService::class.java)
    }
}
