/*
 * Builds an AccountViewModel whose four dependencies are each resolved from the scope by parameter
 * type; definition parameters are ignored.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppSettingsFactory :
    Function2<Scope, DefinitionParameters, AccountViewModel> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): AccountViewModel {

        return AccountViewModel(
            scope.get(), scope.get(), scope.get(), scope.get()
        )
    }
}
