package unnamed

import android.content.Context
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PreferenceStoreFactory : Lambda<EventLogger>(2), (Scope, DefinitionParameters) -> EventLogger {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventLogger {
        // One event logger per container, created on first request from the shared Context.
        val context = scope.get<Context>()
        return FirebaseAnalyticsLogger(context)
    }
}
