package unnamed

import com.l4b.app.repository.db.ChannelDatabase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChannelCacheFactory : Lambda<ChannelCache>(2), (Scope, DefinitionParameters) -> ChannelCache {
    /**
     * Same three dependencies in the same order as FavoriteRepositoryFactory; both get the one
     * ChannelDatabase single.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChannelCache {
        val appConfig = scope.get<AppConfig>()
        val database = scope.get<ChannelDatabase>()
        val sessionStore = scope.get<SessionStore>()
        return ChannelCache(appConfig, database, sessionStore)
    }
}
