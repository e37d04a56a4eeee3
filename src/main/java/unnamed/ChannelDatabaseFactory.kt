package unnamed

import android.content.Context
import com.l4b.app.repository.db.ChannelDatabase
import com.l4b.app.repository.db.ChannelDatabaseCallback
import com.l4b.app.repository.db.DBHelper
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

import androidx.room.Room
object ChannelDatabaseFactory : Lambda<ChannelDatabase>(2), (Scope, DefinitionParameters) -> ChannelDatabase {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChannelDatabase {
        // As a single, this runs once per container, and every channel factory shares the database
        // it returns. The builder calls all come before build().
        val builder = Room.databaseBuilder(scope.get<Context>(), ChannelDatabase::class.java,
                DatabaseFile.CHANNEL_DB_FILE.fileName)
        builder.openHelperFactory(DBHelper.Companion().passPhrase)
        builder.fallbackToDestructiveMigration()
        val context = scope.get<Context>()
        builder.addCallback(ChannelDatabaseCallback(context))
        return builder.build()
    }
}
