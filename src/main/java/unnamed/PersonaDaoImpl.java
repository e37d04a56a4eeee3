/*
 * Maps Persona objects to rows of the Persona table and back through Room. Writes bind the eleven
 * columns of COLUMNS in order, turning dates, the contact-details flag and the attachment list
 * into numbers or text through the two converters. Reads turn those values back in the same column
 * order. Each write runs in a transaction; insertPersonas wraps the interface's default
 * delete-then-insert loop in one outer transaction. loadPersonas returns LiveData that Room
 * recomputes whenever the Persona table changes, so writes made here reach its observers.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.l4b.app.repository.db.converter.AttachmentsConverter;
import com.l4b.app.repository.db.converter.DateTypeConverter;
import com.l4b.app.repository.models.Persona;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of PersonaDao on the database's Persona table, in the shape of the other DAOs:
 * insert and update replace the row by uuid, deletes run prepared statements.
 */
public final class PersonaDaoImpl implements PersonaDao {
    /**
     * This order fixes both the insert's bind indexes 1 to 11 and the cursor indexes 0 to 10 in
     * loadPersonas, so a column added or moved must be changed in all three places.
     */
    private static final String COLUMNS = "`uuid`,`createdAt`,`updatedAt`,`phoneNumber`,`emailAddress`,`firstName`,`lastName`,`displayName`,`showContactDetails`,`accountUuid`,`attachments`";
    private final RoomDatabase __db;
    private final DateTypeConverter dateTypeConverter = new DateTypeConverter();
    private final AttachmentsConverter attachmentsConverter = new AttachmentsConverter();
    private final EntityInsertionAdapter<Persona> __insertionAdapterOfPersona;
    private final SharedSQLiteStatement __preparedStmtOfDeletePersona;
    private final SharedSQLiteStatement __preparedStmtOfDeleteByAccount;

    public PersonaDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfPersona = new EntityInsertionAdapter<Persona>(db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a row with an existing key be removed and written anew, which
                // is what lets update reuse insert.
                return "INSERT OR REPLACE INTO `Persona` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Persona value) {
                bindText(stmt, 1, value.getUuid());
                bindLong(stmt, 2, dateTypeConverter.toTimestamp(value.getCreatedAt()));
                bindLong(stmt, 3, dateTypeConverter.toTimestamp(value.getUpdatedAt()));
                bindText(stmt, 4, value.getPhoneNumber());
                bindText(stmt, 5, value.getEmailAddress());
                bindText(stmt, 6, value.getFirstName());
                bindText(stmt, 7, value.getLastName());
                bindText(stmt, 8, value.getDisplayName());
                // The nullable flag is stored as 1 for true, 0 for false and NULL when unset; for
                // example Boolean.TRUE binds 1L.
                Boolean show = value.getShowContactDetails();
                bindLong(stmt, 9, show == null ? null : (show ? 1L : 0L));
                bindText(stmt, 10, value.getAccountUuid());
                // The whole attachment list goes into one text column; loadPersonas reads it back
                // with stringToList.
                bindText(stmt, 11, attachmentsConverter.listToString(value.getAttachments()));
            }
        };
        this.__preparedStmtOfDeletePersona = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "delete from Persona where uuid = ?";
            }
        };
        this.__preparedStmtOfDeleteByAccount = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "delete from Persona where accountUuid = ?";
            }
        };
    }

    /**
     * A null value is bound as SQL NULL through bindNull instead of being passed to the typed
     * bind.
     */
    private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    private static void bindLong(SupportSQLiteStatement stmt, int index, Long value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value);
        }
    }

    @Override
    public void insert(Persona persona) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPersona.insert(persona);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(Persona persona) {
        // Because the insert replaces by key, updating a persona that is not stored yet simply
        // inserts it.
        insert(persona);
    }

    @Override
    public void insertPersonas(String accountUuid, List<Persona> personas, boolean firstPage) {
        // The outer transaction makes the first-page delete and all the inserts commit together:
        // if any insert throws, endTransaction rolls everything back and the old rows stay. The
        // transactions opened by insert and deleteByAccount nest inside this one.
        __db.beginTransaction();
        try {
            // Runs the interface's default body, whose deleteByAccount and insert calls come back
            // to this class.
            PersonaDao.super.insertPersonas(accountUuid, personas, firstPage);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deletePersona(String personaUuid) {
        runDelete(__preparedStmtOfDeletePersona, personaUuid);
    }

    @Override
    public void deleteByAccount(String accountUuid) {
        runDelete(__preparedStmtOfDeleteByAccount, accountUuid);
    }

    private void runDelete(SharedSQLiteStatement statement, String key) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement; release in the finally block returns it
        // even if the delete throws.
        final SupportSQLiteStatement _stmt = statement.acquire();
        bindText(_stmt, 1, key);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            statement.release(_stmt);
        }
    }

    @Override
    public LiveData<List<Persona>> loadPersonas(String accountUuid) {
        // The 1 is the argument count; this one query object is rerun on each recompute of the
        // LiveData.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT " + COLUMNS + " FROM Persona WHERE accountUuid = ?", 1);
        if (accountUuid == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, accountUuid);
        }
        // false means the query is not wrapped in a transaction; the lambda runs again each time
        // the Persona table is invalidated.
        return __db.getInvalidationTracker().createLiveData(new String[]{"Persona"}, false, () -> {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
                final List<Persona> _result = new ArrayList<>(_cursor.getCount());
                while (_cursor.moveToNext()) {
                    final Persona item = new Persona();
                    item.setUuid(_cursor.getString(0));
                    // isNull is checked first because Cursor.getLong gives 0 for NULL, so a
                    // missing date is passed on as null rather than 0.
                    item.setCreatedAt(dateTypeConverter.toDate(_cursor.isNull(1) ? null : _cursor.getLong(1)));
                    item.setUpdatedAt(dateTypeConverter.toDate(_cursor.isNull(2) ? null : _cursor.getLong(2)));
                    item.setPhoneNumber(_cursor.getString(3));
                    item.setEmailAddress(_cursor.getString(4));
                    item.setFirstName(_cursor.getString(5));
                    item.setLastName(_cursor.getString(6));
                    item.setDisplayName(_cursor.getString(7));
                    // Nonzero reads as true, 0 as false and NULL as null, mirroring the binding in
                    // insert.
                    item.setShowContactDetails(_cursor.isNull(8) ? null : _cursor.getInt(8) != 0);
                    item.setAccountUuid(_cursor.getString(9));
                    item.setAttachments(attachmentsConverter.stringToList(_cursor.getString(10)));
                    _result.add(item);
                }
                return _result;
            } finally {
                // Closed in finally so the cursor is released even if a converter throws.
                _cursor.close();
            }
        });
    }
}
