/*
 * Koin definition that builds a TaskWorkspaceUserViewModel; AppModules registers it as a single,
 * so every request gets the same instance.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object RemoteChannelSourceFactory : Lambda<TaskWorkspaceUserViewModel>(2), (Scope, DefinitionParameters) -> TaskWorkspaceUserViewModel {
    /**
     * The task assignee list of the workspace: context, users, workspace.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): TaskWorkspaceUserViewModel {
        // All three lookups take their types from the constructor's parameters.
        return TaskWorkspaceUserViewModel(scope.get(), scope.get(), scope.get())
    }
}
