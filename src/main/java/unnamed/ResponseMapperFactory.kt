package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ResponseMapperFactory : Lambda<ResponseMapper>(2), (Scope, DefinitionParameters) -> ResponseMapper {
    /**
     * One per container; parameters are unused, so every caller gets the same mapper.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResponseMapper {
        val jsonParser = scope.get<JsonParser>()
        return ResponseMapper(jsonParser)
    }
}
