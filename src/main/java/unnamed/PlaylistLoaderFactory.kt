package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PlaylistLoaderFactory :
    Function2<Scope, DefinitionParameters, ChannelContentViewModel2> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): ChannelContentViewModel2 {
        // Reads the first definition parameter as a String, so the caller must supply it when
        // requesting this definition.
        val firstParameter: String = definitionParameters.component1()

        return ChannelContentViewModel2(
            scope.get(),
            firstParameter
        )
    }
}
