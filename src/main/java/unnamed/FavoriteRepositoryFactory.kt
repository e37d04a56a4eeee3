package unnamed

import com.l4b.app.repository.db.ChannelDatabase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FavoriteRepositoryFactory : Lambda<FavoriteRepository>(2), (Scope, DefinitionParameters) -> FavoriteRepository {
    /**
     * Shares the ChannelDatabase single with ChannelCache and the channel managers, so favorites
     * and the cache use one database instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FavoriteRepository {
        val appConfig = scope.get<AppConfig>()
        val database = scope.get<ChannelDatabase>()
        val sessionStore = scope.get<SessionStore>()
        return FavoriteRepository(appConfig, database, sessionStore)
    }
}
