package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The user picker: users, workspaces, channels.
 */
internal object UserSelectionViewModelFactory :
    Function2<Scope, DefinitionParameters, UserSelectionViewModel> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): UserSelectionViewModel {
        return UserSelectionViewModel(scope.get(), scope.get(), scope.get())
    }
}
