package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Scope and parameters are unused; resolution always delegates to AppExecutors2.getInstance().
 */
val AppExecutorsFactory: (Scope, DefinitionParameters) -> AppExecutors2 = { scoped: Scope, _ ->
    AppExecutors2.getInstance()
}
