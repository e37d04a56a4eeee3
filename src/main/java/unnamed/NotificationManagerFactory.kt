/*
 * Koin definition for the NotificationManager single, built from four dependencies resolved by
 * explicit type.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NotificationManagerFactory : Lambda<NotificationManager>(2), (Scope, DefinitionParameters) -> NotificationManager {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): NotificationManager {
        val appConfig = scope.get<AppConfig>()
        val playbackRepository = scope.get<PlaybackRepository>()
        val sessionStore = scope.get<SessionStore>()
        val historyRepository = scope.get<HistoryRepository>()
        // Arguments go in the constructor's order: config, playback, session store, history; each
        // lookup throws if its type has no definition.
        return NotificationManager(appConfig, playbackRepository, sessionStore, historyRepository)
    }
}
