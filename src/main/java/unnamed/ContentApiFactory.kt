package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The app server's ContentApi, made by the signed-in ApiClient.
 */
internal object ContentApiFactory :
    Function2<Scope, DefinitionParameters, ContentApi> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): ContentApi {
        return scope.get<ApiClient>().createService(ContentApi::class.java)
    }
}
