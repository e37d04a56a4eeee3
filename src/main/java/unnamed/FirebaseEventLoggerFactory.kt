/*
 * Creates a FirebaseEventLogger, passing it the single dependency that the scope resolves for its
 * constructor parameter type.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FirebaseEventLoggerFactory :
    Function2<Scope, DefinitionParameters, FirebaseEventLogger> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): FirebaseEventLogger {

        return FirebaseEventLogger(
            scope.get()
        )
    }
}
