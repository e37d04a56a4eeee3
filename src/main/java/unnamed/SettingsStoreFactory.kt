package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import kotlin.jvm.functions.Function2
internal object SettingsStoreFactory :
    Function2<Scope, DefinitionParameters, SettingsStore> {

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): SettingsStore {

        // SettingsStore takes one dependency resolved from the scope.
        return SettingsStore(
            scope.get()
        )
    }
}
