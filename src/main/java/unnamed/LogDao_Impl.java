package unnamed;

import androidx.room.RoomDatabase;

/**
 * LogDao as Room builds it for the log database (LogDatabase_Impl hands it out).
 */
public final class LogDao_Impl implements LogDao {
    private final RoomDatabase __db;

    public LogDao_Impl(RoomDatabase db) {
        this.__db = db;
    }
}
