/*
 * Koin factory that builds a UserAvatarViewModel from two scope-resolved dependencies and ignores
 * any definition parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val ContextRepositoryFactory: (Scope, DefinitionParameters) -> UserAvatarViewModel = { scoped: Scope, _ ->
    UserAvatarViewModel(
        scoped.get(), scoped.get()
    )
}
