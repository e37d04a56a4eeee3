package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds the profile screen view model: application, executors, session, workspaces and users.
 */
internal object ProfileViewViewModelFactory :
    Function2<Scope, DefinitionParameters, ProfileViewViewModel> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): ProfileViewViewModel {
        return ProfileViewViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}
