/*
 * Gives Koin the LogDatabase returned by LogDatabase.getInstance, whose argument is resolved from
 * the scope; definition parameters are unused.
 */
package unnamed

import com.l4b.app.repository.db.LogDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val LogDatabaseProvider: Function2<Scope, DefinitionParameters, LogDatabase> = { scoped: Scope, _: DefinitionParameters ->
    val database = LogDatabase.getInstance( scoped.get() )
    database
}
