package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds the Channels tab view model from the channel and user repositories.
 */
internal object ChannelListViewModelFactory :
    Function2<Scope, DefinitionParameters, ChannelListViewModel> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): ChannelListViewModel {
        return ChannelListViewModel(scope.get(), scope.get())
    }
}
