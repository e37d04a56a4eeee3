/*
 * Koin definition for the ChannelMapper single, built around the JsonParser the scope resolves.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChannelMapperFactory : Lambda<ChannelMapper>(2), (Scope, DefinitionParameters) -> ChannelMapper {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChannelMapper {
        val jsonParser = scope.get<JsonParser>()
        return ChannelMapper(jsonParser)
    }
}
