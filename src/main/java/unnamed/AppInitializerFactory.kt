package unnamed

import android.app.Application
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import androidx.startup.AppInitializer
object AppInitializerFactory : Lambda<AppInitializer>(2), (Scope, DefinitionParameters) -> AppInitializer {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppInitializer {
        // Asks for Application, not Context, so an Application binding must exist; a Context-only
        // binding won't satisfy this lookup.
        val application = scope.get<Application>()
        val appConfig = scope.get<AppConfig>()
        val channelRepository = scope.get<ChannelRepository>()
        return AppInitializer(application, appConfig, channelRepository)
    }
}
