package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The new-task form of a channel; the channel uuid is the first definition parameter.
 */
internal object CreateChannelTaskViewModelFactory :
    Function2<Scope, DefinitionParameters, CreateChannelTaskViewModel> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): CreateChannelTaskViewModel {
        return CreateChannelTaskViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), parameters.component1<String>())
    }
}
