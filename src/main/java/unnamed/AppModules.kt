/*
 * Koin module listing the app's definitions: 23 singles, each built lazily on first request and
 * then shared, and one factory that builds a new object on every request. Each lambda's return
 * type keys its definition, and dependencies are looked up only when an object is created, so the
 * order of these lines does not matter.
 */
package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {
    val appModule: Module = module {
        single(definition = ChannelManagerFactory)
        single(definition = ChannelSyncManagerFactory)
        single(definition = ChannelListRepositoryFactory)
        single(definition = GoogleApiRepositoryFactory)
        single(definition = EpgRepositoryFactory)
        single(definition = FavoriteRepositoryFactory)
        // One ChannelDatabase per container, so every repository that asks for it shares the same
        // instance.
        single(definition = ChannelDatabaseFactory)
        single(definition = GoogleApiDatabaseFactory)
        single(definition = UserSessionManagerFactory)
        single(definition = ConfigLoaderFactory)
        single(definition = ProgramInfoMapperFactory)
        // Takes the channel id as a definition parameter
        factory(definition = PlayerRepositoryFactory)
        single(definition = SettingsRepositoryFactory)
        single(definition = AppInitializerFactory)
        single(definition = ChannelCacheFactory)
        single(definition = NotificationManagerFactory)
        single(definition = RemoteChannelSourceFactory)
        single(definition = UpdateCheckerFactory)
        single(definition = SyncRepositoryFactory)
        single(definition = PreferenceStoreFactory)
        single(definition = ChannelMapperFactory)
        single(definition = DataMapperFactory)
        single(definition = ResponseMapperFactory)
        single(definition = ErrorMapperFactory)
    }
}
