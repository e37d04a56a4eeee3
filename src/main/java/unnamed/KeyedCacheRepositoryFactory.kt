/*
 * Builds a ContentViewModel for Koin from two scope-resolved dependencies plus a uuid string
 * passed as the first definition parameter.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val KeyedCacheRepositoryFactory: Function2<Scope, DefinitionParameters, ContentViewModel> = { scoped: Scope, params: DefinitionParameters ->
    val uuid = params.component1<String>()
    ContentViewModel(
        scoped.get(), scoped.get(), uuid
    )
}
