package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A channel's followers; the channel uuid is the first definition parameter.
 */
internal object ChannelFollowersViewModelFactory :
    Function2<Scope, DefinitionParameters, ChannelFollowersViewModel> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ChannelFollowersViewModel {
        return ChannelFollowersViewModel(scope.get(), scope.get(), parameters.component1<String>())
    }
}
