/*
 * A Koin definition builds WorkspaceUserViewModel by resolving each of its four constructor
 * arguments from the given scope by type; the definition parameters go unused.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The workspace's users: application, account, workspace, users.
 */
internal object WorkspaceUserViewModelFactory :
    Function2<Scope, DefinitionParameters, WorkspaceUserViewModel> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): WorkspaceUserViewModel {
        return WorkspaceUserViewModel(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
