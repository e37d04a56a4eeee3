package unnamed;

/**
 * The DAO of the log database's Log table (LogDatabase.logDao()); the app reads and writes its logs
 * as files (FileLogger), so it declares no queries.
 */
public interface LogDao {
}
