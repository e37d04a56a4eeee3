package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChannelSyncFactory :
    Function2<Scope, DefinitionParameters, ChannelSync> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): ChannelSync {

        // All three ChannelSync dependencies come from the scope; if any of those types is not
        // registered, creation fails.
        return ChannelSync(
            scope.get(), scope.get(), scope.get()
        )
    }
}
