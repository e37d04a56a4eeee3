/*
 * Builds a ContentCreateViewModel from four scope-resolved dependencies plus two Strings supplied
 * by the caller.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChannelListFactory :
    Function2<Scope, DefinitionParameters, ContentCreateViewModel> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): ContentCreateViewModel {
        // The caller must pass both Strings in this order; they become the fifth and sixth
        // constructor arguments.
        val firstParameter: String = definitionParameters.component1()
        val secondParameter: String = definitionParameters.component2()

        return ContentCreateViewModel(
            scope.get(), scope.get(),
            scope.get(), scope.get(), firstParameter,secondParameter
        )
    }
}
