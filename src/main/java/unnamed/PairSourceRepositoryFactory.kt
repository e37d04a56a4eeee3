/*
 * Creates an EditGroupViewModel for Koin from two scope-resolved dependencies and ignores the
 * definition parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val PairSourceRepositoryFactory: Function2<Scope, DefinitionParameters, EditGroupViewModel> = { scoped: Scope, _: DefinitionParameters ->
    EditGroupViewModel(scoped.get(), scoped.get())
}
