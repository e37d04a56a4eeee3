/*
 * Room data access for user roles, with one table read as LiveData and inserts that overwrite
 * rows. The insertion adapter binds name and description directly. It turns userRole into a string
 * through UserRoleConverter, and the same converter turns it back when rows are read. Single
 * inserts run in their own transaction. A list goes through DefaultImpls.insertAllRoles inside one
 * outer transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.converter.UserRoleConverter;
import com.l4b.app.repository.models.UserRolesData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserRolesDaoImpl implements UserRolesDao {
    public final RoomDatabase __db;
    /**
     * Compiled once and reused by every insert. INSERT OR REPLACE overwrites any row that clashes
     * on a key.
     */
    public final EntityInsertionAdapter<UserRolesData> __insertionAdapterOfUserRolesData;
    public final UserRoleConverter userRoleConverter = new UserRoleConverter();

    public UserRolesDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfUserRolesData = new EntityInsertionAdapter<UserRolesData>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `UserRolesData` (`name`,`description`,`userRole`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UserRolesData value) {
                if (value.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getName());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDescription());
                }
                // A null from the converter is stored as SQL NULL.
                String _tmp = UserRolesDaoImpl.this.userRoleConverter.convert(value.getUserRole());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
            }
        };
    }

    @Override
    public LiveData<List<UserRolesData>> getUserRoles() {
        String _sql = "select * from UserRolesData";
        // The statement has no arguments, so every emission lists the whole table.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        RoomSQLiteQuery _statement2 = _statement;
        // The query reruns after every change to UserRolesData, and the pooled statement is
        // released only in finalize.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"UserRolesData"}, false, new Callable<List<UserRolesData>>() {
            @Override
            public void finalize() {
                _statement2.release();
            }

            @Override
            public List<UserRolesData> call() {
                Cursor _cursor = DBUtil.query(UserRolesDaoImpl.this.__db, _statement2, false, null);
                try {
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfUserRole = CursorUtil.getColumnIndexOrThrow(_cursor, "userRole");
                    List<UserRolesData> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // userRole is read back through the converter's String overload, the
                        // reverse of the bind step.
                        UserRolesData _item = new UserRolesData(_cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfDescription), UserRolesDaoImpl.this.userRoleConverter.convert(_cursor.getString(_cursorIndexOfUserRole)));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    /**
     * The insert is wrapped in a transaction. If it throws, setTransactionSuccessful is skipped
     * and endTransaction rolls it back.
     */
    @Override
    public void insertRole(UserRolesData role) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfUserRolesData.insert(role);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Whatever insertAllRoles writes through this DAO runs inside this one transaction, so all of
     * it commits together or is rolled back together.
     */
    @Override
    public void insertRoles(List<UserRolesData> roles) {
        this.__db.beginTransaction();
        try {
            UserRolesDao.DefaultImpls.insertAllRoles(this, roles);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
