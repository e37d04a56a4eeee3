/*
 * Builds a ChannelEditViewModel from two scope-resolved dependencies plus a String.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SessionLoaderFactory :
    Function2<Scope, DefinitionParameters, ChannelEditViewModel> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): ChannelEditViewModel {
        // The caller must supply this String as the first definition parameter; it is passed last
        // to the constructor.
        val firstParameter: String = definitionParameters.component1()

        return ChannelEditViewModel(
            scope.get(), scope.get(),
            firstParameter
        )
    }
}
