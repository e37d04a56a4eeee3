package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import kotlin.jvm.functions.Function2
internal object ContextHelperFactory :
    Function2<Scope, DefinitionParameters, ContextHelper> {

    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ): ContextHelper {

        // ContextHelper gets its one dependency from the scope by type.
        return ContextHelper(
            scope.get()
        )
    }
}
