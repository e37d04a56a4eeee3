package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DataMapperFactory : Lambda<ChatAnalytics>(2), (Scope, DefinitionParameters) -> ChatAnalytics {
    /**
     * The chat analytics, logged through the app's event logger.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChatAnalytics {
        return ChatAnalyticsLogger(scope.get())
    }
}
