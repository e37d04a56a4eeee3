package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds the Notifications tab view model: notifications, workspace, launcher badge and call logs.
 */
internal object ProfileNotificationsViewModelFactory :
    Function2<Scope, DefinitionParameters, ProfileNotificationsViewModel> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): ProfileNotificationsViewModel {
        return ProfileNotificationsViewModel(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
