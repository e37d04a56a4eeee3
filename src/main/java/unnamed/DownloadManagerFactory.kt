package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import kotlin.jvm.functions.Function2
internal object DownloadManagerFactory :
    Function2<Scope, DefinitionParameters, ChannelFollowerViewModel> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): ChannelFollowerViewModel {

        // ChannelFollowerViewModel's four dependencies all come from the scope; there are no
        // caller parameters.
        return ChannelFollowerViewModel(
            scope.get(), scope.get(),
            scope.get(), scope.get()
        )
    }
}
