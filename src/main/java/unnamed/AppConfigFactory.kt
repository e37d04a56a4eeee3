package unnamed

import com.ixvobex.messenger.sdk.repository.core.AppExecutors

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import kotlin.jvm.functions.Function2
internal object AppConfigFactory :
    Function2<Scope, DefinitionParameters, AppExecutors> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): AppExecutors {

        // Returns the shared getInstance() object, so the scope supplies nothing here.
        return AppExecutors.getInstance()
    }
}
