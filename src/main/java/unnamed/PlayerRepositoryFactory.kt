package unnamed

import android.app.Application
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PlayerRepositoryFactory : Lambda<PlayerRepository>(2), (Scope, DefinitionParameters) -> PlayerRepository {
    /**
     * Registered as factory, so each get builds a new PlayerRepository for the channel id passed
     * in.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PlayerRepository {
        // Reads the first definition parameter as a String, so callers must pass the channel id
        // first.
        val channelId = parameters.component1<String>()
        val application = scope.get<Application>()
        val playbackRepository = scope.get<PlaybackRepository>()
        val historyRepository = scope.get<HistoryRepository>()
        val channelRepository = scope.get<ChannelRepository>()
        val sessionStore = scope.get<SessionStore>()
        val programRepository = scope.get<ProgramRepository>()
        val mediaPlayerProvider = scope.get<MediaPlayerProvider>()
        // channelId is read first but goes last in the constructor.
        return PlayerRepository(application, playbackRepository, historyRepository, channelRepository, sessionStore, programRepository, mediaPlayerProvider, channelId)
    }
}
