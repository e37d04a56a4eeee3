package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds the user repository: context, executors, user and persona services, database, workspaces, session, attachments.
 */
internal object UserRepositoryFactory :
    Function2<Scope, DefinitionParameters, UserRepository> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): UserRepository {
        return UserRepositoryImpl(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}
