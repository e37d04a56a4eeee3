package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/*
 * service api factory
 */
val ApiServiceFactory: Function2<Scope, DefinitionParameters, ApiService> = { scoped: Scope, params: DefinitionParameters ->
    val apiClient = scoped.get<ApiClient>()
    val service = apiClient.createService(ApiService::class.java)
    service
}
