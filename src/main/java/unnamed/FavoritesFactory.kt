/*
 * Returns a RemoteSettingRepository whose four constructor arguments are each looked up in the
 * scope by type, with no caller parameters read.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FavoritesFactory :
    Function2<Scope, DefinitionParameters, RemoteSettingRepository> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): RemoteSettingRepository {

        return RemoteSettingRepository(
            scope.get(), scope.get(), scope.get(),scope.get()
        )
    }
}
