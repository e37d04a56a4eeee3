/*
 * Creates a GroupRepositoryImpl by filling all seven constructor arguments from the scope by type,
 * so every one of those types must be registered.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChannelDataFactory :
    Function2<Scope, DefinitionParameters, GroupRepositoryImpl> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): GroupRepositoryImpl {

        return GroupRepositoryImpl(
            scope.get(), scope.get(),  scope.get(), scope.get(),scope.get(),scope.get(),scope.get()
        )
    }
}
