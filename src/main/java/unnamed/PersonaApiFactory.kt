package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The app server's PersonaApi, made by the signed-in ApiClient.
 */
internal object PersonaApiFactory :
    Function2<Scope, DefinitionParameters, PersonaApi> {

    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): PersonaApi {
        return scope.get<ApiClient>().createService(PersonaApi::class.java)
    }
}
