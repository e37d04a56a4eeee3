package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContextHelperFactory :
    Function2<Scope, DefinitionParameters, FirebaseConfigRepo> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): FirebaseConfigRepo {

        // FirebaseConfigRepo gets its one dependency, the Context, from the scope by type.
        return FirebaseConfigRepo(
            scope.get()
        )
    }
}
