package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A task's edit form; channel, task, user and content uuids are the definition parameters in that order.
 */
internal object EditChannelTaskViewModelFactory :
    Function2<Scope, DefinitionParameters, EditChannelTaskViewModel> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): EditChannelTaskViewModel {
        return EditChannelTaskViewModel(
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            parameters.component1<String>(), parameters.component2<String>(), parameters.component3<String>(), parameters.component4<String>()
        )
    }
}
