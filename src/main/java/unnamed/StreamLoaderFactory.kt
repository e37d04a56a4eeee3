/*
 * Creates a ChannelDataSource from one scope-resolved dependency and a String that the caller must
 * pass as the first definition parameter, which becomes the second argument.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StreamLoaderFactory :
    Function2<Scope, DefinitionParameters, ChannelDataSource> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): ChannelDataSource {
        val firstParameter: String = definitionParameters.component1()

        return ChannelDataSource(
            scope.get(),
            firstParameter
        )
    }
}
