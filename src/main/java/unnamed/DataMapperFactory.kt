package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DataMapperFactory : Lambda<DataMapper>(2), (Scope, DefinitionParameters) -> DataMapper {
    /**
     * Ignores parameters; anything passed at get time has no effect.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DataMapper {
        val jsonParser = scope.get<JsonParser>()
        return DataMapper(jsonParser)
    }
}
