package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ErrorMapperFactory : Lambda<ErrorMapper>(2), (Scope, DefinitionParameters) -> ErrorMapper {
    /**
     * Same shape as ResponseMapperFactory: one JsonParser, parameters ignored.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ErrorMapper {
        val jsonParser = scope.get<JsonParser>()
        return ErrorMapper(jsonParser)
    }
}
