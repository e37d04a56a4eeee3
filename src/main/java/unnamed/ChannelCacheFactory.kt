package unnamed

import com.l4b.app.repository.db.ChannelDatabase
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ChannelCacheFactory : Lambda<CacheStore>(2), (Scope, DefinitionParameters) -> CacheStore {
    /**
     * The notifications store over the one ChannelDatabase single the repositories share.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CacheStore {
        return ChannelCache(scope.get(), scope.get<ChannelDatabase>(), scope.get())
    }
}
