/*
 * Returns a new ProgressDialogManager on each call; it needs nothing from the scope or the
 * definition parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PlayerFactory :
    Function2<Scope, DefinitionParameters, ProgressDialogManager> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): ProgressDialogManager {

        return ProgressDialogManager()
    }
}
