/*
 * Builds a ChannelContributionsViewModel from one scoped dependency and a String supplied by the
 * caller.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PlaylistLoaderFactory :
    Function2<Scope, DefinitionParameters, ChannelContributionsViewModel> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): ChannelContributionsViewModel {
        // The caller must pass this String as the first definition parameter; it becomes the
        // second constructor argument.
        val firstParameter: String = definitionParameters.component1()

        return ChannelContributionsViewModel(
            scope.get(),
            firstParameter
        )
    }
}
