/*
 * Creates a GroupDetailViewModel for Koin, resolving its three constructor arguments from the
 * scope by type; definition parameters are ignored.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val TripleSourceRepositoryFactory: (Scope, DefinitionParameters) -> GroupDetailViewModel = { scoped: Scope, _ ->
    GroupDetailViewModel(scoped.get(), scoped.get(), scoped.get())
}
