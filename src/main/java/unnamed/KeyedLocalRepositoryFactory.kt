/*
 * Builds a ChannelLocationAttachmentsViewModel for Koin. Three dependencies come from the scope by
 * type, and the caller must pass a uuid string as the first definition parameter.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val KeyedLocalRepositoryFactory: Function2<Scope, DefinitionParameters, ChannelLocationAttachmentsViewModel> =
    {
            scoped: Scope,
            params: DefinitionParameters ->
        val uuid = params.component1<String>()
        ChannelLocationAttachmentsViewModel(
            scoped.get(),
            scoped.get(),
            scoped.get(),
            uuid
        )
    }
