package unnamed

import android.content.Context
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object EpgRepositoryFactory : Lambda<AttachmentRepository>(2), (Scope, DefinitionParameters) -> AttachmentRepository {
    /**
     * Uploads go through the app server's attachment API and the SDK's S3 service.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AttachmentRepository {
        return AttachmentRepositoryImpl(scope.get<Context>(), scope.get(), scope.get())
    }
}
