package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ErrorMapperFactory : Lambda<ContactsAnalytics>(2), (Scope, DefinitionParameters) -> ContactsAnalytics {
    /**
     * The contact analytics, logged through the app's event logger.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ContactsAnalytics {
        return ContactAnalytics(scope.get())
    }
}
