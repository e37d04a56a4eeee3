package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConfigCacheFactory :
    Function2<Scope, DefinitionParameters, AppAnalytics> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): AppAnalytics {

        // AppAnalytics takes its event logger, resolved from the scope by type.
        return AppAnalytics(
            scope.get()
        )
    }
}
