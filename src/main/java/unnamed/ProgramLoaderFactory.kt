package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ProgramLoaderFactory :
    Function2<Scope, DefinitionParameters, ContentDetailViewModel> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): ContentDetailViewModel {
        // The caller must pass one String; it becomes ContentDetailViewModel's third argument, after
        // the two scoped dependencies.
        val firstParameter: String = definitionParameters.component1()

        return ContentDetailViewModel(
            scope.get(), scope.get(),
            firstParameter
        )
    }
}
