package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SettingsRepositoryFactory : Lambda<SettingsRepository>(2), (Scope, DefinitionParameters) -> SettingsRepository {
    /**
     * ChannelRepository must be resolvable when this single is first requested, or get throws.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsRepository {
        val channelRepository = scope.get<ChannelRepository>()
        return SettingsRepository(channelRepository)
    }
}
