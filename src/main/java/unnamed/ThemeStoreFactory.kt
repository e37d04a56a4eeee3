/*
 * Returns a CreateChannelViewModel whose two constructor arguments are both resolved from the
 * scope by type; no caller parameters are read.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ThemeStoreFactory :
    Function2<Scope, DefinitionParameters, CreateChannelViewModel> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): CreateChannelViewModel {

        return CreateChannelViewModel(
            scope.get(), scope.get()
        )
    }
}
