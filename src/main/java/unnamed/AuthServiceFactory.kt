package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AuthServiceFactory :
    Function2<Scope, DefinitionParameters, SessionService> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): SessionService {

        // SessionApiClient builds this from the SessionService interface, so a SessionApiClient definition
        // must be resolvable.
        return scope.get<SessionApiClient>().createService(SessionService::class.java)
    }
}
