/*
 * Declares a closable database handle: transaction control, statement compilation, SQL execution
 * with or without bind arguments, queries by string or query object with optional cancellation,
 * and read-only facts such as path, version, open state and attached databases.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

public interface SupportDatabase extends Closeable {
    void beginTransaction();

    SqliteStatement compileStatement(String str);

    void endTransaction();

    void execSQL(String str);

    void execSQL(String str, Object[] objArr);

    List<Pair<String, String>> getAttachedDbs();

    String getPath();

    int getVersion();

    boolean inTransaction();

    boolean isOpen();

    Cursor query(String str);

    Cursor query(SupportQuery supportSqlQuery);

    Cursor query(SupportQuery supportSqlQuery, CancellationSignal cancellationSignal);

    void setTransactionSuccessful();
}
