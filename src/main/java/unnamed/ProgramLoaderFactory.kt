package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProgramLoaderFactory :
    Function2<Scope, DefinitionParameters, ContentViewModel2> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): ContentViewModel2 {
        // The caller must pass one String; it becomes ContentViewModel2's third argument, after
        // the two scoped dependencies.
        val firstParameter: String = definitionParameters.component1()

        return ContentViewModel2(
            scope.get(), scope.get(),
            firstParameter
        )
    }
}
