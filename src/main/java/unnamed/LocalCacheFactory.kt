/*
 * Builds a FirebaseSetup from one scope-resolved dependency; the definition parameters given to
 * this factory are ignored.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object LocalCacheFactory :
    Function2<Scope, DefinitionParameters, FirebaseSetup> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): FirebaseSetup {

        return FirebaseSetup(
            scope.get()
        )
    }
}
