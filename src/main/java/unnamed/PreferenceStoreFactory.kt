package unnamed

import android.content.Context
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PreferenceStoreFactory : Lambda<PreferenceStore>(2), (Scope, DefinitionParameters) -> PreferenceStore {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PreferenceStore {
        // One PreferenceStore per container, created on first request from the shared Context.
        val context = scope.get<Context>()
        return PreferenceStore(context)
    }
}
