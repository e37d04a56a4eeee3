/*
 * Builds the SessionApiClient from which AuthApi and SessionService are created, taking its server
 * from SharedPreferencesManager.getCurrentServer plus three fixed literals.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ServiceGeneratorFactory :
    Function2<Scope, DefinitionParameters, SessionApiClient> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): SessionApiClient {

        return SessionApiClient(
            scope.get(),SharedPreferencesManager.getCurrentServer(scope.get()),"2.0.1",1609,"com.latch.app"
        )
    }
}
