/*
 * Room data access for WorkName rows. The constructor builds an insertion adapter, addListener
 * inserts one WorkName inside a transaction, and lookup returns every name stored for a work spec
 * id. Both operations assert that the database is not in a suspending transaction first.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.impl.model.WorkName;

public final class WorkNameDao implements ResourceLookup {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<WorkName> __insertionAdapterOfWorkName;

  public WorkNameDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkName = new EntityInsertionAdapter<WorkName>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR IGNORE turns an insert that violates a constraint into a silent no-op instead
        // of an error.
        return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkName value) {
        // Null fields are bound as SQL NULL. Index 1 is name and index 2 is work_spec_id,
        // following the column order in the query.
        if (value.name == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.name);
        }
        if (value.workSpecId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.workSpecId);
        }
      }
    };
  }

  @Override
  public void addListener(final WorkName workName) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkName.insert(workName);
      // Marks success before endTransaction so the insert commits; if insert throws, the finally
      // block ends the transaction without it and the insert rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> lookup(final String id) {
    final String _sql = "SELECT name FROM workname WHERE work_spec_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Pre-sized from the row count; an unknown id yields an empty list, not null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled query even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
