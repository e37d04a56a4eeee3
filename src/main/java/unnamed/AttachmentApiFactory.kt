package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The app server's AttachmentApi, made by the signed-in ApiClient.
 */
internal object AttachmentApiFactory :
    Function2<Scope, DefinitionParameters, AttachmentApi> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): AttachmentApi {
        return scope.get<ApiClient>().createService(AttachmentApi::class.java)
    }
}
