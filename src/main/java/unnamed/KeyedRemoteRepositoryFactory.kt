/*
 * Builds a ChannelAttachmentsViewModel for Koin from three scope-resolved dependencies, with the
 * caller's uuid string taken as the first definition parameter.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val KeyedRemoteRepositoryFactory: Function2<Scope, DefinitionParameters, ChannelAttachmentsViewModel> = {
        scoped: Scope,
        params: DefinitionParameters ->
    val uuid = params.component1<String>()
    ChannelAttachmentsViewModel(
        scoped.get(),
        scoped.get(),
        scoped.get(),
        uuid
    )
}
