/*
 * Adapts a framework SQLiteDatabase to the SupportDatabase interface, mostly by forwarding each
 * call directly. Queries go through rawQueryWithFactory with a custom cursor factory, so a
 * SupportQuery binds its own arguments to the compiled SQLiteQuery. Transaction calls follow the
 * framework's order: begin, mark successful, end.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;
import android.os.CancellationSignal;
import android.util.Pair;

import java.util.List;

public class FrameworkDatabase implements SupportDatabase {
    public static final String[] bindArgs;

    static {
        String[] conflictValues = {"", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};
        // An empty selection-args array, because arguments are bound in the cursor factory rather
        // than passed as strings.
        bindArgs = new String[0];
    }

    public final SQLiteDatabase database;

    public FrameworkDatabase(SQLiteDatabase document) {
        this.database = document;
    }

    public boolean wraps(SQLiteDatabase sqLiteDatabase) {
        // Checks by reference, so it is true only for the exact SQLiteDatabase instance this
        // object wraps.
        return (this.database == sqLiteDatabase);
    }

    @Override
    public void beginTransaction() {
        // Pair this with setTransactionSuccessful and endTransaction; if endTransaction runs
        // without the success mark, the framework rolls the transaction back.
        this.database.beginTransaction();
    }

    @Override
    public void close() {
        this.database.close();
    }

    @Override
    public boolean isOpen() {
        return this.database.isOpen();
    }

    @Override
    public SqliteStatement compileStatement(String sql) {
        // Wraps the compiled framework statement so callers see the SqliteStatement interface.
        return new SqliteStatementWrapper(this.database.compileStatement(sql));
    }

    @Override
    public void endTransaction() {
        this.database.endTransaction();
    }

    @Override
    public void execSQL(String sql) {
        this.database.execSQL(sql);
    }

    @Override
    public void execSQL(String sql, Object[] args) {
        this.database.execSQL(sql, args);
    }

    @Override
    public List<Pair<String, String>> getAttachedDbs() {
        return this.database.getAttachedDbs();
    }

    @Override
    public String getPath() {
        return this.database.getPath();
    }

    @Override
    public int getVersion() {
        return this.database.getVersion();
    }

    @Override
    public boolean inTransaction() {
        return this.database.inTransaction();
    }

    @Override
    public Cursor query(final SupportQuery supportQuery) {
        // The factory runs after the SQL is compiled and before the cursor exists, which is the
        // only point where the SQLiteQuery is available for binding typed arguments.
        return database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
                // The SupportQuery binds its own values through the program wrapper, which
                // replaces the empty bindArgs passed below.
                supportQuery.bindTo(new SQLiteProgramWrapper(query));
                return new SQLiteCursor(masterQuery, editTable, query);
            }
        }, supportQuery.getSql(), FrameworkDatabase.bindArgs, null);
    }

    @Override
    public Cursor query(final SupportQuery supportQuery, CancellationSignal cancellationSignal) {
        return database.rawQueryWithFactory(new SQLiteDatabase.CursorFactory() {
            @Override
            public Cursor newCursor(SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
                supportQuery.bindTo(new SQLiteProgramWrapper(query));
                return new SQLiteCursor(masterQuery, editTable, query);
            }
        }, supportQuery.getSql(), bindArgs, null, cancellationSignal);
    }

    @Override
    public Cursor query(String sql) {
        // Plain SQL is wrapped in a SimpleQuery so it goes through the same factory-based path.
        return this.query(new SimpleQuery(sql));
    }

    @Override
    public void setTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }
}
