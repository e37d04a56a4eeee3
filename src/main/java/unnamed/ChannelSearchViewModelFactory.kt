package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A channel's content search; the channel uuid is the first definition parameter.
 */
internal object ChannelSearchViewModelFactory :
    Function2<Scope, DefinitionParameters, ChannelSearchViewModel> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ChannelSearchViewModel {
        return ChannelSearchViewModel(scope.get(), parameters.component1<String>())
    }
}
