package unnamed

import android.content.Context
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UpdateCheckerFactory : Lambda<UpdateChecker>(2), (Scope, DefinitionParameters) -> UpdateChecker {
    /**
     * Context and ChannelRepository are looked up once, when this single is first requested.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateChecker {
        val context = scope.get<Context>()
        val channelRepository = scope.get<ChannelRepository>()
        return UpdateChecker(context, channelRepository)
    }
}
