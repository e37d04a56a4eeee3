package unnamed

import android.content.Context
import com.ixvobex.googleapis.repository.db.GoogleApiDB
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import androidx.room.Room
object GoogleApiDatabaseFactory : Lambda<GoogleApiDB>(2), (Scope, DefinitionParameters) -> GoogleApiDB {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GoogleApiDB {
        // Unlike ChannelDatabaseFactory, this builder gets no pass phrase and no callback before
        // build() builds it.
        val builder = Room.databaseBuilder(scope.get<Context>(), GoogleApiDB::class.java,
                DatabaseFile.GOOGLEAPI_DB_FILE.fileName())
        builder.fallbackToDestructiveMigration()
        return builder.build()
    }
}
