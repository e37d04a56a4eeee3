package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProgramInfoMapperFactory : Lambda<AttachmentFetchViewModel>(2), (Scope, DefinitionParameters) -> AttachmentFetchViewModel {
    /**
     * A post attachment's view model, over the app server's content API.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AttachmentFetchViewModel {
        return AttachmentFetchViewModel(scope.get())
    }
}
