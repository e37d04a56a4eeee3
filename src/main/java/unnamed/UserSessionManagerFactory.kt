package unnamed

import android.content.Context
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserSessionManagerFactory : Lambda<UserSessionManager>(2), (Scope, DefinitionParameters) -> UserSessionManager {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserSessionManager {
        // The constructor takes repository, context, service, while most factories here pass
        // Context first. Keep this order when editing.
        val channelRepository = scope.get<ChannelRepository>()
        val context = scope.get<Context>()
        val googleApiService = scope.get<GoogleApiService>()
        return UserSessionManager(channelRepository, context, googleApiService)
    }
}
