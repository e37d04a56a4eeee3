/*
 * Creates a NotificationSettingsViewModel for Koin from one scope-resolved dependency and ignores
 * the definition parameters.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val LocalStoreRepositoryFactory: Function2<Scope, DefinitionParameters, NotificationSettingsViewModel> = { scoped: Scope, _ ->
    NotificationSettingsViewModel(
        scoped.get()
    )
}
