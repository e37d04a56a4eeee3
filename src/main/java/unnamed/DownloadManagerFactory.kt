package unnamed

import com.l4b.app.viewModel.NetworkUsersViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DownloadManagerFactory :
    Function2<Scope, DefinitionParameters, NetworkUsersViewModel> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): NetworkUsersViewModel {

        // NetworkUsersViewModel's four dependencies all come from the scope; there are no
        // caller parameters.
        return NetworkUsersViewModel(
            scope.get(), scope.get(),
            scope.get(), scope.get()
        )
    }
}
