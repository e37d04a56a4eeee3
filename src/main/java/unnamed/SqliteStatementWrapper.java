/*
 * Wraps an Android SQLiteStatement as the app's SqliteStatement, passing insert and update/delete
 * calls straight to it; the same statement also goes to the SQLiteProgramWrapper superclass.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public class SqliteStatementWrapper extends SQLiteProgramWrapper implements SqliteStatement {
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
