/*
 * Creates a KeyedRepository for Koin. Three dependencies come from the scope, and the last
 * argument is the uuid passed as the first definition parameter.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val KeyedRepositoryFactory: Function2<Scope, DefinitionParameters, KeyedRepository> = {
    scoped: Scope, params: DefinitionParameters ->
        val uuid = params.component1<String>()
        KeyedRepository(
            scoped.get(), scoped.get(), scoped.get(), uuid
        )
}
