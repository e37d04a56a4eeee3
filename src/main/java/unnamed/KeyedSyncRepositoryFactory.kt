/*
 * Creates a KeyedSyncRepository for Koin. The caller's uuid string, given as the first definition
 * parameter, goes in as the second constructor argument, between two scope-resolved ones.
 */
package unnamed

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val KeyedSyncRepositoryFactory: Function2<Scope, DefinitionParameters, KeyedSyncRepository> = { scoped: Scope,
                                                                                               params: DefinitionParameters ->
    val uuid = params.component1<String>()
    KeyedSyncRepository( scoped.get(),  uuid, scoped.get())

}
