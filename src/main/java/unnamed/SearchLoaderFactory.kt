/*
 * Builds a ChannelInfoViewModel from three scoped dependencies and one caller String.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SearchLoaderFactory :
    Function2<Scope, DefinitionParameters, ChannelInfoViewModel> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): ChannelInfoViewModel {
        // The String sits in second position, between the first scoped dependency and the other
        // two, so argument order matters.
        val firstParameter: String = definitionParameters.component1()

        return ChannelInfoViewModel(
            scope.get(), firstParameter,scope.get(),scope.get()
        )
    }
}
