package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ResponseMapperFactory : Lambda<AnalyticsTracker>(2), (Scope, DefinitionParameters) -> AnalyticsTracker {
    /**
     * One per container: the voice call analytics, logged through the app's event logger.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AnalyticsTracker {
        return VoiceCallAnalytics(scope.get())
    }
}
