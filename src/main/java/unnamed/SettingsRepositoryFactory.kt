package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SettingsRepositoryFactory : Lambda<ReactionsViewModel>(2), (Scope, DefinitionParameters) -> ReactionsViewModel {
    /**
     * UserRepository must be resolvable when this view model is first requested, or get throws.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ReactionsViewModel {
        return ReactionsViewModel(scope.get<UserRepository>())
    }
}
