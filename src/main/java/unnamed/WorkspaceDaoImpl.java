/*
 * Room data access for Workspace rows and ColorPalette rows on a RoomDatabase. Insertion adapters
 * and shared statements are built once in the constructor and reused on each call. Every write
 * runs inside a database transaction that ends in finally, so work is kept only if
 * setTransactionSuccessful was reached. Reads map cursor rows to Workspace, using the two
 * converter fields for the attachments and colorTheme text columns and turning the integer
 * newIndication into a nullable Boolean. Two reads return LiveData that reruns its query when the
 * Workspace table changes, while getWorkspaceList queries once on the calling thread.
 * saveWorkspace and replaceWorkspaces delegate to WorkspaceDao.WorkspaceDaoDefaults inside a
 * transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.converter.AttachmentsConverter;
import com.l4b.app.repository.db.converter.ColorThemeConverter;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.ColorPalette;
import com.l4b.app.repository.models.ColorTheme;
import com.l4b.app.repository.models.entity.Workspace;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WorkspaceDaoImpl implements WorkspaceDao {
    /**
     * One instance of each converter serves every bind and every read below.
     */
    public final AttachmentsConverter attachmentsConverter = new AttachmentsConverter();
    public final ColorThemeConverter colorThemeConverter = new ColorThemeConverter();
    public final RoomDatabase database;
    /**
     * Compiled once; each call acquires it and releases it after the transaction so it can be
     * reused.
     */
    public final SharedSQLiteStatement deleteAllQuery;
    public final EntityInsertionAdapter<ColorPalette> colorPaletteInsertAdapter;
    /**
     * OR REPLACE means a row that conflicts on a unique key is replaced instead of making the
     * insert fail.
     */
    public final EntityInsertionAdapter<Workspace> workspaceInsertAdapter;
    public final SharedSQLiteStatement updateNewIndicationQuery;

    public WorkspaceDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // Each bind position must match the position of its column in createQuery; positions are
        // 1-based.
        this.workspaceInsertAdapter = new EntityInsertionAdapter<Workspace>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Workspace` (`uuid`,`name`,`attachments`,`fmDomainId`,`colorTheme`,`newIndication`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Workspace value) {
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                // The list is turned into text by the converter, and a null result is stored as
                // SQL NULL.
                String _tmp = WorkspaceDaoImpl.this.attachmentsConverter.listToString(value.getAttachments());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                if (value.getFmDomainId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getFmDomainId());
                }
                String _tmp_1 = WorkspaceDaoImpl.this.colorThemeConverter.convert(value.getColorTheme());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                // Keeps three states: null becomes NULL, true becomes 1, false becomes 0.
                Integer _tmp_2 = value.getNewIndication() == null ? null : Integer.valueOf(value.getNewIndication().booleanValue() ? 1 : 0);
                if (_tmp_2 == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, (long) _tmp_2.intValue());
                }
            }
        };
        // Same OR REPLACE behaviour as the Workspace adapter; 35 columns, all bound as text.
        this.colorPaletteInsertAdapter = new EntityInsertionAdapter<ColorPalette>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ColorPalette` (`uuid`,`workspaceUuid`,`primary`,`primaryDark`,`primaryLight`,`secondary`,`secondaryDark`,`secondaryLight`,`tertiary`,`tertiaryDark`,`tertiaryLight`,`backgroundPrimary`,`backgroundSecondary`,`backgroundDivider`,`hairlineColour`,`disabledColour`,`offWhiteColour`,`iconGreyColour`,`textPrimary`,`textSecondary`,`textTertiary`,`accentPrimary`,`accentSecondary`,`messageOutgoing`,`messageIncoming`,`cellHighLight`,`primaryHeading`,`secondaryHeading`,`titlesColor`,`systemRed`,`systemBlue`,`systemGreen`,`systemHeading`,`hyperlinkIncoming`,`hyperlinkOutgoing`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ColorPalette value) {
                // Positions 1 to 35 follow the column list in createQuery in order, and each null
                // field becomes SQL NULL; any column added to the query needs a bind at the same
                // position.
                if (value.getUuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUuid());
                }
                if (value.getWorkspaceUuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getWorkspaceUuid());
                }
                if (value.getPrimary() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPrimary());
                }
                if (value.getPrimaryDark() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPrimaryDark());
                }
                if (value.getPrimaryLight() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPrimaryLight());
                }
                if (value.getSecondary() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSecondary());
                }
                if (value.getSecondaryDark() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSecondaryDark());
                }
                if (value.getSecondaryLight() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSecondaryLight());
                }
                if (value.getTertiary() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTertiary());
                }
                if (value.getTertiaryDark() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getTertiaryDark());
                }
                if (value.getTertiaryLight() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getTertiaryLight());
                }
                if (value.getBackgroundPrimary() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getBackgroundPrimary());
                }
                if (value.getBackgroundSecondary() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getBackgroundSecondary());
                }
                if (value.getBackgroundDivider() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getBackgroundDivider());
                }
                if (value.getHairlineColour() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getHairlineColour());
                }
                if (value.getDisabledColour() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getDisabledColour());
                }
                if (value.getOffWhiteColour() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getOffWhiteColour());
                }
                if (value.getIconGreyColour() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getIconGreyColour());
                }
                if (value.getTextPrimary() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getTextPrimary());
                }
                if (value.getTextSecondary() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getTextSecondary());
                }
                if (value.getTextTertiary() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getTextTertiary());
                }
                if (value.getAccentPrimary() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getAccentPrimary());
                }
                if (value.getAccentSecondary() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getAccentSecondary());
                }
                if (value.getMessageOutgoing() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getMessageOutgoing());
                }
                if (value.getMessageIncoming() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getMessageIncoming());
                }
                if (value.getCellHighLight() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getCellHighLight());
                }
                if (value.getPrimaryHeading() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getPrimaryHeading());
                }
                if (value.getSecondaryHeading() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getSecondaryHeading());
                }
                if (value.getTitlesColor() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getTitlesColor());
                }
                if (value.getSystemRed() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getSystemRed());
                }
                if (value.getSystemBlue() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getSystemBlue());
                }
                if (value.getSystemGreen() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getSystemGreen());
                }
                if (value.getSystemHeading() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getSystemHeading());
                }
                if (value.getHyperlinkIncoming() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getHyperlinkIncoming());
                }
                if (value.getHyperlinkOutgoing() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getHyperlinkOutgoing());
                }
            }
        };
        // Parameter 1 is the new newIndication value and parameter 2 is the uuid of the row to
        // change.
        this.updateNewIndicationQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update Workspace set newIndication = ? where uuid = ?";
            }
        };
        // Has no parameters, so the statement is acquired and executed as is.
        this.deleteAllQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from Workspace";
            }
        };
    }

    @Override
    public LiveData<List<Workspace>> getWorkspaces() {
        // The statement is acquired once and reused on each rerun, with rows ordered by name. The
        // LiveData watches the Workspace table and calls the Callable again after each change.
        // Each run closes its cursor in finally. The statement itself is released only in
        // finalize, since later runs still need it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from Workspace order by name", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Workspace"}, false, new Callable<List<Workspace>>() {
            @Override
            public List<Workspace> call() {
                Cursor _cursor = DBUtil.query(WorkspaceDaoImpl.this.database, _statement, false, null);
                try {
                    // Looked up by name on each run; a missing column throws instead of reading
                    // the wrong field.
                    int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
                    int _cursorIndexOfFmDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "fmDomainId");
                    int _cursorIndexOfColorTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTheme");
                    int _cursorIndexOfNewIndication = CursorUtil.getColumnIndexOrThrow(_cursor, "newIndication");
                    // Sized to the row count so adding rows does not grow the list.
                    List<Workspace> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        String _tmpName = _cursor.getString(_cursorIndexOfName);
                        String _tmp = _cursor.getString(_cursorIndexOfAttachments);
                        List<Attachment> _tmpAttachments = WorkspaceDaoImpl.this.attachmentsConverter.stringToList(_tmp);
                        String _tmpFmDomainId = _cursor.getString(_cursorIndexOfFmDomainId);
                        String _tmp_1 = _cursor.getString(_cursorIndexOfColorTheme);
                        ColorTheme _tmpColorTheme = WorkspaceDaoImpl.this.colorThemeConverter.convert(_tmp_1);
                        // isNull is checked first so that NULL stays null rather than being read
                        // as a number; any nonzero value then means true, for example 1 gives true
                        // and 0 gives false.
                        Integer _tmp_2 = _cursor.isNull(_cursorIndexOfNewIndication) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfNewIndication));
                        _result.add(new Workspace(_tmpUuid, _tmpName, _tmpAttachments, _tmpFmDomainId, _tmpColorTheme, _tmp_2 == null ? null : Boolean.valueOf(_tmp_2.intValue() != 0)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<Workspace> getWorkspace(String id) {
        // The same id is bound to both parameters, so a row matches on either uuid or fmDomainId.
        // A null id binds NULL to both, and since = NULL is never true in SQL, no row matches.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from Workspace where uuid = ? or fmDomainId = ?", 2);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        if (id == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, id);
        }
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Workspace"}, false, new Callable<Workspace>() {
            @Override
            public Workspace call() {
                Cursor _cursor = DBUtil.query(WorkspaceDaoImpl.this.database, _statement, false, null);
                try {
                    int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
                    int _cursorIndexOfFmDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "fmDomainId");
                    int _cursorIndexOfColorTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTheme");
                    int _cursorIndexOfNewIndication = CursorUtil.getColumnIndexOrThrow(_cursor, "newIndication");
                    Workspace _result;
                    // Only the first row is used when several match; no row makes the LiveData
                    // value null.
                    if (_cursor.moveToFirst()) {
                        String _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        String _tmpName = _cursor.getString(_cursorIndexOfName);
                        String _tmp = _cursor.getString(_cursorIndexOfAttachments);
                        List<Attachment> _tmpAttachments = WorkspaceDaoImpl.this.attachmentsConverter.stringToList(_tmp);
                        String _tmpFmDomainId = _cursor.getString(_cursorIndexOfFmDomainId);
                        String _tmp_1 = _cursor.getString(_cursorIndexOfColorTheme);
                        ColorTheme _tmpColorTheme = WorkspaceDaoImpl.this.colorThemeConverter.convert(_tmp_1);
                        Integer _tmp_2 = _cursor.isNull(_cursorIndexOfNewIndication) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfNewIndication));
                        _result = new Workspace(_tmpUuid, _tmpName, _tmpAttachments, _tmpFmDomainId, _tmpColorTheme, _tmp_2 == null ? null : Boolean.valueOf(_tmp_2.intValue() != 0));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void saveColorPalette(ColorPalette item) {
        this.database.assertNotSuspendingTransaction();
        // A single palette row is written in its own transaction.
        this.database.beginTransaction();
        try {
            this.colorPaletteInsertAdapter.insert(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void saveWorkspace(Workspace workspace) {
        // The delegate's steps all run inside this transaction, so they are committed together or
        // not at all.
        this.database.beginTransaction();
        try {
            WorkspaceDao.WorkspaceDaoDefaults.saveWorkspace(this, workspace);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateWorkspaceState(String id, int state) {
        this.database.assertNotSuspendingTransaction();
        // state is stored as a long in newIndication; for example, state 1 makes the row eligible
        // for getWorkspaceList. A null id binds NULL, which matches no uuid, so no row changes.
        SupportSQLiteStatement _stmt = this.updateNewIndicationQuery.acquire();
        _stmt.bindLong(1, (long) state);
        if (id == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, id);
        }
        this.database.beginTransaction();
        try {
            // The affected-row count is not used, so a missing id passes silently.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The statement goes back to the shared holder only after the transaction ends,
            // whether it succeeded or threw.
            this.updateNewIndicationQuery.release(_stmt);
        }
    }

    @Override
    public void saveWorkspaces(List<Workspace> workspaces) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list goes in under one transaction, so a failure part way keeps none of
            // the rows.
            this.workspaceInsertAdapter.insert(workspaces);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void replaceWorkspaces(List<Workspace> workspaces, boolean addNewIndication) {
        // Same pattern as saveWorkspace: the delegate's replacement work is committed only if it
        // completes without throwing.
        this.database.beginTransaction();
        try {
            WorkspaceDao.WorkspaceDaoDefaults.replaceWorkspaces(this, workspaces, addNewIndication);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<Workspace> getWorkspaceList() {
        // Runs at once on the calling thread instead of through LiveData. Only rows with
        // newIndication equal to 1 are returned, so rows holding 0 or NULL are left out.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from Workspace where newIndication = 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
            int _cursorIndexOfFmDomainId = CursorUtil.getColumnIndexOrThrow(_cursor, "fmDomainId");
            int _cursorIndexOfColorTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTheme");
            int _cursorIndexOfNewIndication = CursorUtil.getColumnIndexOrThrow(_cursor, "newIndication");
            List<Workspace> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                String _tmpName = _cursor.getString(_cursorIndexOfName);
                String _tmp = _cursor.getString(_cursorIndexOfAttachments);
                List<Attachment> _tmpAttachments = this.attachmentsConverter.stringToList(_tmp);
                String _tmpFmDomainId = _cursor.getString(_cursorIndexOfFmDomainId);
                String _tmp_1 = _cursor.getString(_cursorIndexOfColorTheme);
                ColorTheme _tmpColorTheme = this.colorThemeConverter.convert(_tmp_1);
                Integer _tmp_2 = _cursor.isNull(_cursorIndexOfNewIndication) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfNewIndication));
                _result.add(new Workspace(_tmpUuid, _tmpName, _tmpAttachments, _tmpFmDomainId, _tmpColorTheme, _tmp_2 == null ? null : Boolean.valueOf(_tmp_2.intValue() != 0)));
            }
            return _result;
        } finally {
            _cursor.close();
            // Released right away, because no LiveData keeps this statement for reruns.
            _statement.release();
        }
    }

    @Override
    public void insertWorkspace(Workspace workspace) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Same OR REPLACE insert as saveWorkspaces, for a single row.
            this.workspaceInsertAdapter.insert(workspace);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAllWorkspaces() {
        this.database.assertNotSuspendingTransaction();
        // Removes every Workspace row; the statement names only the Workspace table.
        SupportSQLiteStatement _stmt = this.deleteAllQuery.acquire();
        this.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllQuery.release(_stmt);
        }
    }
}
