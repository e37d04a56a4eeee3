/*
 * Builds a ChannelDetailViewModel from three scope-resolved dependencies and two Strings given by
 * the caller.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EpgLoaderFactory :
    Function2<Scope, DefinitionParameters, ChannelDetailViewModel> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): ChannelDetailViewModel {
        // The first two definition parameters must be Strings; they fill the fourth and fifth
        // constructor slots in the order passed.
        val firstParameter: String = definitionParameters.component1()
        val secondParameter: String = definitionParameters.component2()

        return ChannelDetailViewModel(
            scope.get(), scope.get(),scope.get(),
            firstParameter,secondParameter
        )
    }
}
