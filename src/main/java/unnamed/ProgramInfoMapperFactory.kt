package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProgramInfoMapperFactory : Lambda<ProgramInfoMapper>(2), (Scope, DefinitionParameters) -> ProgramInfoMapper {
    /**
     * The only mapper here built from PlaybackRepository instead of JsonParser.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProgramInfoMapper {
        val playbackRepository = scope.get<PlaybackRepository>()
        return ProgramInfoMapper(playbackRepository)
    }
}
