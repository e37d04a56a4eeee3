/*
 * Creates a CreateGroupViewModel for Koin, taking its single dependency from the scope; definition
 * parameters go unused.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val CoreRepositoryFactory: Function2<Scope, DefinitionParameters, CreateGroupViewModel> = { scoped: Scope, params: DefinitionParameters ->
    CreateGroupViewModel(
        scoped.get()
    )
}
