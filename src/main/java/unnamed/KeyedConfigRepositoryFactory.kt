package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/*
 * 2 keys : ( repository, content uuid )
 */
val KeyedConfigRepositoryFactory: Function2<Scope, DefinitionParameters, ContentReactionsViewModel> = { scoped: Scope, params: DefinitionParameters ->
    val uuid = params.component1<String>()
    ContentReactionsViewModel(
        scoped.get(), uuid
    )
}
