package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import kotlin.jvm.functions.Function2
internal object ConfigCacheFactory :
    Function2<Scope, DefinitionParameters, ConfigCache> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): ConfigCache {

        // ConfigCache takes a single dependency resolved from the scope by type.
        return ConfigCache(
            scope.get()
        )
    }
}
