package unnamed

import com.ixvobex.messenger.sdk.repository.core.AppExecutors
import com.l4b.app.rooms.RoomDetailViewModel
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SyncRepositoryFactory : Lambda<RoomDetailViewModel>(2), (Scope, DefinitionParameters) -> RoomDetailViewModel {
    /**
     * Both dependencies are looked up once, when the view model is created, then passed in this
     * order.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): RoomDetailViewModel {
        val userRepository = scope.get<UserRepository>()
        val appExecutors = scope.get<AppExecutors>()
        return RoomDetailViewModel(userRepository, appExecutors)
    }
}
