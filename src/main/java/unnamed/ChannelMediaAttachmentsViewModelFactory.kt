package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A channel's attachments; the channel uuid is the first definition parameter.
 */
internal object ChannelMediaAttachmentsViewModelFactory :
    Function2<Scope, DefinitionParameters, ChannelMediaAttachmentsViewModel> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ChannelMediaAttachmentsViewModel {
        return ChannelMediaAttachmentsViewModel(scope.get(), scope.get(), scope.get(), parameters.component1<String>())
    }
}
