package unnamed

import android.content.Context
import com.l4b.app.repository.db.ChannelDatabase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChannelListRepositoryFactory : Lambda<ChannelListRepository>(2), (Scope, DefinitionParameters) -> ChannelListRepository {
    /**
     * Shares the ChannelDatabase single with the other channel factories. All nine lookups run
     * when this single is first requested, so any unresolvable type fails creation here.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChannelListRepository {
        val context = scope.get<Context>()
        val appConfig = scope.get<AppConfig>()
        val database = scope.get<ChannelDatabase>()
        val channelListApi = scope.get<ChannelListApi>()
        val channelApi = scope.get<ChannelApi>()
        val epgApi = scope.get<EpgApi>()
        val sessionStore = scope.get<SessionStore>()
        val cacheStore = scope.get<CacheStore>()
        val programApi = scope.get<ProgramApi>()
        return ChannelListRepository(context, appConfig, database, channelListApi, channelApi, epgApi, sessionStore, cacheStore, programApi)
    }
}
