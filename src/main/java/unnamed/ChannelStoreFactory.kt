/*
 * Returns a ChannelStore whose four constructor arguments are all resolved from the scope by type;
 * definition parameters go unused.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChannelStoreFactory :
    Function2<Scope, DefinitionParameters, ChannelStore> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): ChannelStore {

        return ChannelStore(
            scope.get(), scope.get(), scope.get(), scope.get()
        )
    }
}
