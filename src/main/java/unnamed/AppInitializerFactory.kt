/*
 * Koin definition that builds a UserSearchViewModel from three dependencies resolved from the
 * scope by inferred type; AppModules registers it as a single, so one instance is shared.
 */
package unnamed

import android.app.Application
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AppInitializerFactory : Lambda<UserSearchViewModel>(2), (Scope, DefinitionParameters) -> UserSearchViewModel {
    /**
     * The user search view model: application, executors, users.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UserSearchViewModel {
        return UserSearchViewModel(scope.get(), scope.get(), scope.get())
    }
}
