package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingsStoreFactory :
    Function2<Scope, DefinitionParameters, PersonaAnalytics> {

    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): PersonaAnalytics {

        // PersonaAnalytics takes the event logger resolved from the scope.
        return PersonaAnalytics(
            scope.get()
        )
    }
}
