package unnamed

import com.ixvobex.messenger.sdk.repository.core.AppExecutors

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Scope and parameters are unused; resolution always delegates to AppExecutors.getInstance().
 */
val AppExecutorsFactory: (Scope, DefinitionParameters) -> AppExecutors = { scoped: Scope, _ ->
    AppExecutors.getInstance()
}
