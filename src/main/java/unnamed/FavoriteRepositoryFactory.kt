package unnamed

import com.l4b.app.repository.db.ChannelDatabase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FavoriteRepositoryFactory : Lambda<CallLogRepository>(2), (Scope, DefinitionParameters) -> CallLogRepository {
    /**
     * Shares the ChannelDatabase single with the other repositories, so the call log and the
     * rest use one database instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CallLogRepository {
        return CallLogRepositoryImpl(scope.get(), scope.get<ChannelDatabase>(), scope.get())
    }
}
