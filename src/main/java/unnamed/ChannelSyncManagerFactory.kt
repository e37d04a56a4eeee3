package unnamed

import android.content.Context
import com.l4b.app.repository.db.ChannelDatabase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChannelSyncManagerFactory : Lambda<ChannelSyncManager>(2), (Scope, DefinitionParameters) -> ChannelSyncManager {
    /**
     * Gets the same ChannelDatabase single as ChannelManager and ChannelListRepository, so all
     * three use one database instance. Argument order must match the ChannelSyncManager
     * constructor.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChannelSyncManager {
        val context = scope.get<Context>()
        val appConfig = scope.get<AppConfig>()
        val channelApi = scope.get<ChannelApi>()
        val syncApi = scope.get<SyncApi>()
        val database = scope.get<ChannelDatabase>()
        val sessionStore = scope.get<SessionStore>()
        val historyRepository = scope.get<HistoryRepository>()
        val cacheStore = scope.get<CacheStore>()
        return ChannelSyncManager(context, appConfig, channelApi, syncApi, database, sessionStore, historyRepository, cacheStore)
    }
}
