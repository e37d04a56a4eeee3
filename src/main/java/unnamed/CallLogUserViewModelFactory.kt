/*
 * A Koin definition that builds the call log users view model, resolving both constructor
 * arguments by type from the scope; the definition parameters are not read.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The users of the call log: context, users.
 */
internal object CallLogUserViewModelFactory :
    Function2<Scope, DefinitionParameters, CallLogUserViewModel> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): CallLogUserViewModel {
        return CallLogUserViewModel(scope.get(), scope.get())
    }
}
