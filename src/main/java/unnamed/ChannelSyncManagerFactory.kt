package unnamed

import android.content.Context
import com.l4b.app.repository.db.ChannelDatabase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChannelSyncManagerFactory : Lambda<UserRepository>(2), (Scope, DefinitionParameters) -> UserRepository {
    /**
     * The user repository: context, executors, user and persona services, the database, workspaces,
     * session and attachments, all from the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserRepository {
        return UserRepositoryImpl(scope.get<Context>(), scope.get(), scope.get(), scope.get(), scope.get<ChannelDatabase>(), scope.get(), scope.get(), scope.get())
    }
}
