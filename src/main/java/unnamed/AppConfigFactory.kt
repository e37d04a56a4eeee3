package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import kotlin.jvm.functions.Function2
internal object AppConfigFactory :
    Function2<Scope, DefinitionParameters, AppExecutors3> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): AppExecutors3 {

        // Returns the shared getInstance() object, so the scope supplies nothing here.
        return AppExecutors3.getInstance()
    }
}
