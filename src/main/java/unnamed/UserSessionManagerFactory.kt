/*
 * Koin definition for a RoomListViewModel, registered as a single in AppModules, built from the
 * user repository, the Context and the app executors.
 */
package unnamed

import com.ixvobex.messenger.sdk.repository.core.AppExecutors

import android.content.Context
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserSessionManagerFactory : Lambda<RoomListViewModel>(2), (Scope, DefinitionParameters) -> RoomListViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RoomListViewModel {
        // The constructor takes repository, context, executors. Keep this order when editing.
        val userRepository = scope.get<UserRepository>()
        val context = scope.get<Context>()
        val appExecutors = scope.get<AppExecutors>()
        // The UserRepository here is the single built by ChannelSyncManagerFactory in this module.
        return RoomListViewModel(userRepository, context, appExecutors)
    }
}
