/*
 * Builds a NetworkUsersAllViewModel for Koin. Each of its three constructor arguments is resolved
 * from the scope by parameter type, and the definition parameters are ignored.
 */
package unnamed

import com.l4b.app.viewModel.NetworkUsersAllViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The user picker: users, workspaces, channels.
 */
internal object UserSelectionViewModelFactory :
    Function2<Scope, DefinitionParameters, NetworkUsersAllViewModel> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): NetworkUsersAllViewModel {
        return NetworkUsersAllViewModel(scope.get(), scope.get(), scope.get())
    }
}
