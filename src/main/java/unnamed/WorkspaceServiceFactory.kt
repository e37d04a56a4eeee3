package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The app server's WorkspaceService, made by the signed-in ApiClient.
 */
internal object WorkspaceServiceFactory :
    Function2<Scope, DefinitionParameters, WorkspaceService> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): WorkspaceService {
        return scope.get<ApiClient>().createService(WorkspaceService::class.java)
    }
}
