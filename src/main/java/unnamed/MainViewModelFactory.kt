package unnamed

import com.l4b.app.viewModel.MainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds MainActivity's view model: application, workspaces, channels and the SDK's rooms.
 */
internal object MainViewModelFactory :
    Function2<Scope, DefinitionParameters, MainViewModel> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): MainViewModel {
        return MainViewModel(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
