/*
 * Builds a ChannelContentViewModel from one scoped dependency and a caller String.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserStoreFactory :
    Function2<Scope, DefinitionParameters, ChannelContentViewModel> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): ChannelContentViewModel {
        // The first definition parameter must be a String; it is passed as the constructor's
        // second argument.
        val firstParameter: String = definitionParameters.component1()

        return ChannelContentViewModel(
            scope.get(),
            firstParameter
        )
    }
}
