/*
 * Returns a DeepLinkViewModel built from two dependencies, both resolved from the scope by type,
 * with no caller parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object NotifierFactory :
    Function2<Scope, DefinitionParameters, DeepLinkViewModel> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): DeepLinkViewModel {

        return DeepLinkViewModel(
            scope.get(), scope.get()
        )
    }
}
