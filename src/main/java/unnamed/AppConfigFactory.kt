package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppConfigFactory :
    Function2<Scope, DefinitionParameters, DiskNetworkMainExecutors> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): DiskNetworkMainExecutors {

        // Builds the app's disk, network and main-thread executors; the scope supplies nothing here.
        return DiskNetworkMainExecutors.Companion.build()
    }
}
