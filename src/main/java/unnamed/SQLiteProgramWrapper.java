/*
 * Adapts an Android SQLiteProgram to the yj interface by passing every bind call, and close,
 * unchanged to the wrapped statement.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

public class SQLiteProgramWrapper implements yj {
    public final SQLiteProgram statement;

    public SQLiteProgramWrapper(SQLiteProgram sQLiteProgram) {
        this.statement = sQLiteProgram;
    }

    /**
     * Parameter indices follow SQLiteProgram, which counts from 1, so the first placeholder is
     * index 1, not 0.
     */
    @Override
    public void bindBlob(int i, byte[] bArr) {
        this.statement.bindBlob(i, bArr);
    }

    @Override
    public void bindDouble(int i, double d) {
        this.statement.bindDouble(i, d);
    }

    @Override
    public void bindLong(int i, long j) {
        this.statement.bindLong(i, j);
    }

    @Override
    public void bindNull(int i) {
        this.statement.bindNull(i);
    }

    @Override
    public void bindString(int i, String str) {
        this.statement.bindString(i, str);
    }

    @Override
    public void close() {
        this.statement.close();
    }
}
