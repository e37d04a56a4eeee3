package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SyncRepositoryFactory : Lambda<SyncRepository>(2), (Scope, DefinitionParameters) -> SyncRepository {
    /**
     * Both dependencies are looked up once, when this single is first created, then passed in this
     * order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SyncRepository {
        val channelRepository = scope.get<ChannelRepository>()
        val googleApiService = scope.get<GoogleApiService>()
        return SyncRepository(channelRepository, googleApiService)
    }
}
