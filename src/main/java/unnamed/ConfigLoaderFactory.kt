package unnamed

import android.app.Application
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConfigLoaderFactory : Lambda<ConfigLoader>(2), (Scope, DefinitionParameters) -> ConfigLoader {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ConfigLoader {
        // Needs both Application and the SDK's AppConfig to be resolvable on first request; if
        // either is missing, get throws.
        return ConfigLoader(scope.get<Application>(), scope.get())
    }
}
