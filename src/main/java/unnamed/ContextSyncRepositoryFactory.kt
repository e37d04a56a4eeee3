/*
 * Creates a ContextSyncRepository for Koin and resolves all four constructor arguments from the
 * scope by their parameter types.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ContextSyncRepositoryFactory: Function2<Scope, DefinitionParameters, ContextSyncRepository> =
    { scoped: Scope, _: DefinitionParameters ->
        ContextSyncRepository(
            scoped.get(), scoped.get(), scoped.get(), scoped.get()
        )
    }
