/*
 * Koin definition that builds a TaskUserSearchViewModel from two lookups whose types come from its
 * constructor; AppModules registers it as a single, shared per container.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UpdateCheckerFactory : Lambda<TaskUserSearchViewModel>(2), (Scope, DefinitionParameters) -> TaskUserSearchViewModel {
    /**
     * The task assignee search: context, users.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TaskUserSearchViewModel {
        return TaskUserSearchViewModel(scope.get(), scope.get())
    }
}
