package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * A contact's detail; the user uuid is the first definition parameter, when given.
 */
internal object ContactDetailViewModelFactory :
    Function2<Scope, DefinitionParameters, ContactDetailViewModel> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ContactDetailViewModel {
        return ContactDetailViewModel(scope.get(), scope.get(), scope.get(), parameters.getOrNull(String::class))
    }
}
