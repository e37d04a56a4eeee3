package unnamed

import android.content.Context
import com.l4b.app.repository.db.ChannelDatabase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChannelManagerFactory : Lambda<ChannelManager>(2), (Scope, DefinitionParameters) -> ChannelManager {
    /**
     * Each scope.get throws if its type can't be resolved. Because this is a single, that failure
     * shows up on first request, not when the module loads.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChannelManager {
        val context = scope.get<Context>()
        val appConfig = scope.get<AppConfig>()
        val accountApi = scope.get<AccountApi>()
        val channelLocalSource = scope.get<ChannelLocalSource>()
        val database = scope.get<ChannelDatabase>()
        val cacheStore = scope.get<CacheStore>()
        return ChannelManager(context, appConfig, accountApi, channelLocalSource, database, cacheStore)
    }
}
