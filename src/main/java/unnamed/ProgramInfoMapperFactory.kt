package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProgramInfoMapperFactory : Lambda<AttachmentRepository2>(2), (Scope, DefinitionParameters) -> AttachmentRepository2 {
    /**
     * A post attachment's view model, over the app server's content API.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AttachmentRepository2 {
        return AttachmentRepository2(scope.get())
    }
}
