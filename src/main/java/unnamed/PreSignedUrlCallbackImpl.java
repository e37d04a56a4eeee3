/*
 * Stores pre-signed GET records through Room. The constructor prepares an insert adapter and a
 * shared delete statement on the given database, and each handler runs one of them inside its own
 * transaction. Both handlers start with Room's check against being inside a suspending
 * transaction. One DateTypeConverter turns dates into the stored timestamps and the expiry bound,
 * so both sides of the comparison use the same units.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.l4b.app.repository.db.converter.AttachmentQualitiesConverter;
import com.l4b.app.repository.db.converter.DateTypeConverter;
import com.l4b.app.repository.models.PreSignedGet;

import java.util.Date;

/**
 * Implementation of PreSignedUrlCallback (the database's preSignedGetDao) on the PreSignedGet table:
 * a pre-signed GET replaces the stored one of its uuid, and an expiry date deletes the ones that
 * expired before it.
 */
public final class PreSignedUrlCallbackImpl implements PreSignedUrlCallback {
    private final RoomDatabase __db;
    private final DateTypeConverter dateTypeConverter = new DateTypeConverter();
    private final AttachmentQualitiesConverter qualitiesConverter = new AttachmentQualitiesConverter();
    private final EntityInsertionAdapter<PreSignedGet> __insertionAdapterOfPreSignedGet;
    private final SharedSQLiteStatement __preparedStmtOfDeleteExpired;

    public PreSignedUrlCallbackImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfPreSignedGet = new EntityInsertionAdapter<PreSignedGet>(db) {
            @Override
            public String createQuery() {
                // The four placeholders follow the column list in order, and bind fills them by
                // these positions.
                return "INSERT OR REPLACE INTO `PreSignedGet` (`uuid`,`attachmentUrl`,`expiresAt`,`qualities`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PreSignedGet value) {
                stmt.bindString(1, value.getUuid());
                // The other three columns get SQL NULL when their value, or its converted form, is
                // null.
                if (value.getAttachmentUrl() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getAttachmentUrl());
                }
                Long expiresAt = dateTypeConverter.toTimestamp(value.getExpiresAt());
                if (expiresAt == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, expiresAt);
                }
                String qualities = qualitiesConverter.convert(value.getQualities());
                if (qualities == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, qualities);
                }
            }
        };
        this.__preparedStmtOfDeleteExpired = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "delete from PreSignedGet where expiresAt < ?";
            }
        };
    }

    @Override
    public void handlePreSignedGet(PreSignedGet preSignedGet) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // write back.
            __insertionAdapterOfPreSignedGet.insert(preSignedGet);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void handleExpiry(Date date) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is bound before the transaction opens. It is released in finally,
        // so Room can hand it out again even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpired.acquire();
        _stmt.bindLong(1, dateTypeConverter.toTimestamp(date));
        __db.beginTransaction();
        try {
            // With a bound timestamp of 1000, a row at 999 is deleted and a row at 1000 is kept. A
            // NULL expiresAt never matches.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteExpired.release(_stmt);
        }
    }
}
