/*
 * Koin definition that builds the ChannelRepository single from nine scope lookups.
 */
package unnamed

import android.content.Context
import com.l4b.app.repository.db.ChannelDatabase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChannelListRepositoryFactory : Lambda<ChannelRepository>(2), (Scope, DefinitionParameters) -> ChannelRepository {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChannelRepository {
        // Only the Context and ChannelDatabase lookups name their types; each untyped lookup
        // resolves whatever type that constructor slot declares.
        return ChannelRepositoryImpl(scope.get<Context>(), scope.get(), scope.get<ChannelDatabase>(), scope.get(), scope.get(),
                scope.get(), scope.get(), scope.get(), scope.get())
    }
}
