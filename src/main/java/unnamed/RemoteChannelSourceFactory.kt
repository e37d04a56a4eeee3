package unnamed

import android.content.Context
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RemoteChannelSourceFactory : Lambda<RemoteChannelSource>(2), (Scope, DefinitionParameters) -> RemoteChannelSource {
    /**
     * Created once, on first request; later gets return this same instance and skip these lookups.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RemoteChannelSource {
        val context = scope.get<Context>()
        val channelRepository = scope.get<ChannelRepository>()
        val sessionStore = scope.get<SessionStore>()
        return RemoteChannelSource(context, channelRepository, sessionStore)
    }
}
