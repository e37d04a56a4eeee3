/*
 * Koin definition for the WorkspaceRepository single, built from six scope lookups.
 */
package unnamed

import android.content.Context
import com.l4b.app.repository.db.ChannelDatabase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChannelManagerFactory : Lambda<WorkspaceRepository>(2), (Scope, DefinitionParameters) -> WorkspaceRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WorkspaceRepository {
        // The fifth argument is the shared ChannelDatabase single; the untyped lookups take their
        // types from the constructor's parameters.
        return WorkspaceRepositoryImpl(scope.get<Context>(), scope.get(), scope.get(), scope.get(), scope.get<ChannelDatabase>(), scope.get())
    }
}
