package unnamed;

import android.database.sqlite.SQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

/**
 * Forwards execution to the wrapped SQLiteStatement. executeInsert returns the new row id, or -1
 * on failure.
 */
public class SqliteStatementWrapper extends FrameworkSQLiteProgram implements FrameworkSQLiteStatement {
    public final SQLiteStatement statement;

    @Override
    public long executeInsert() {
        return this.statement.executeInsert();
    }

    @Override
    public int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }
}
