package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import kotlin.jvm.functions.Function2
/**
 * Builds the workspace repository: context, executors, workspace service, token store, database, attachments.
 */
internal object WorkspaceRepositoryFactory :
    Function2<Scope, DefinitionParameters, WorkspaceRepository> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): WorkspaceRepository {
        return WorkspaceRepositoryImpl(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}
