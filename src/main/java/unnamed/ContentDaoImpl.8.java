package unnamed;

import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.l4b.app.repository.db.converter.ChannelInfoConverter;
import com.l4b.app.repository.db.converter.DateTypeConverter;
import com.l4b.app.repository.db.converter.ReactionsConverter;
import com.l4b.app.repository.db.converter.UserRoleConverter;
import com.l4b.app.repository.models.Group;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.UserView;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

/**
 * Room DAO for content rows and users. Each instance keeps one set of type converters, which every
 * row read in this class shares.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDaoImpl implements ContentRepository {
  public final RoomDatabase __db;

  public final SharedSQLiteStatement __preparedStmtOfDeleteContent;

  public final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

  public final ChannelInfoConverter __channelInfoConverter = new ChannelInfoConverter();

  public final ReactionsConverter __reactionsConverter = new ReactionsConverter();

  public final UserRoleConverter __userRoleConverter = new UserRoleConverter();

  // Fills each list in _map, keyed by task uuid, with a UserView for every User joined to that
  // task through JoinTaskUser. An empty map returns without running a query. A user linked to two
  // tasks in the map appears under both.
  public final void fillUserViews(final ArrayMap<String, ArrayList<UserView>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite caps how many ? parameters one statement may bind, and Room's limit is 999, so larger
    // maps are split into batches. For example, 2,100 keys run as batches of 999, 999 and 102.
    // Each batch holds the caller's own ArrayList values, so filling a batch fills _map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<UserView>> _tmpInnerMap = new ArrayMap<String, ArrayList<UserView>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fillUserViews(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<UserView>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        fillUserViews(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `User`.`userUuid` AS `userUuid`,`User`.`createdAt` AS `createdAt`,`User`.`updatedAt` AS `updatedAt`,`User`.`country` AS `country`,`User`.`role` AS `role`,`User`.`active` AS `active`,`User`.`invitedNumber` AS `invitedNumber`,`User`.`email` AS `email`,`User`.`deleted` AS `deleted`,`User`.`displayName` AS `displayName`,`User`.`zaarkUserNumber` AS `zaarkUserNumber`,`User`.`personaUuid` AS `personaUuid`,`User`.`workspaceUuid` AS `workspaceUuid`,_junction.`taskUuid` FROM `JoinTaskUser` AS _junction INNER JOIN `User` ON (_junction.`userUuid` = `User`.`userUuid`) WHERE _junction.`taskUuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholder order does not matter for IN, but the count must equal _inputSize. A null key
    // binds NULL, which matches no row.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // the junction's taskUuid is the last selected column
      final int _itemKeyIndex = 13;
      // getColumnIndex yields -1 for an absent column, and every read below checks for -1 before
      // using it.
      final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndex(_cursor, "userUuid");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndex(_cursor, "country");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndex(_cursor, "role");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndex(_cursor, "active");
      final int _cursorIndexOfInvitedNumber = CursorUtil.getColumnIndex(_cursor, "invitedNumber");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndex(_cursor, "email");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndex(_cursor, "deleted");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(_cursor, "displayName");
      final int _cursorIndexOfZaarkUserNumber = CursorUtil.getColumnIndex(_cursor, "zaarkUserNumber");
      final int _cursorIndexOfPersonaUuid = CursorUtil.getColumnIndex(_cursor, "personaUuid");
      final int _cursorIndexOfWorkspaceUuid = CursorUtil.getColumnIndex(_cursor, "workspaceUuid");
      final ArrayMap<String, ArrayList<Persona>> _collectionPersonas = new ArrayMap<String, ArrayList<Persona>>();
      final ArrayMap<String, ArrayList<Group>> _collectionUserGroups = new ArrayMap<String, ArrayList<Group>>();
      // The first pass only gathers distinct persona and user keys, so each related table is
      // queried once per batch rather than once per row. A key seen on several rows gets one
      // shared list.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfPersonaUuid);
          ArrayList<Persona> _tmpPersonasCollection = _collectionPersonas.get(_tmpKey);
          if (_tmpPersonasCollection == null) {
            _tmpPersonasCollection = new ArrayList<Persona>();
            _collectionPersonas.put(_tmpKey, _tmpPersonasCollection);
          }
        }
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUserUuid);
        ArrayList<Group> _tmpUserGroupsCollection = _collectionUserGroups.get(_tmpKey_1);
        if (_tmpUserGroupsCollection == null) {
          _tmpUserGroupsCollection = new ArrayList<Group>();
          _collectionUserGroups.put(_tmpKey_1, _tmpUserGroupsCollection);
        }
      }
      // Rewinds to before the first row. Without it the second loop would start past the end and
      // add nothing.
      _cursor.moveToPosition(-1);
      // The maps are handed over with empty lists, and the second pass reads whatever those lists
      // hold afterwards. So both fetches must finish before the rows are turned into UserViews.
      fetchPersonas(_collectionPersonas);
      fetchUserGroups(_collectionUserGroups);
      while (_cursor.moveToNext()) {
        // Rows with a null taskUuid are skipped, and so are rows whose taskUuid is not a key of
        // _map.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_2 = _cursor.getString(_itemKeyIndex);
          final ArrayList<UserView> _tmpRelation = _map.get(_tmpKey_2);
          if (_tmpRelation != null) {
            final UserView _item_1;
            final User _tmpUser;
            // A User is built only when at least one of its columns exists (index not -1) and is
            // non-null. Otherwise user stays null, but the UserView is still added with its lists.
            if (_cursorIndexOfUserUuid != -1 && !_cursor.isNull(_cursorIndexOfUserUuid) || _cursorIndexOfCreatedAt != -1 && !_cursor.isNull(_cursorIndexOfCreatedAt) || _cursorIndexOfUpdatedAt != -1 && !_cursor.isNull(_cursorIndexOfUpdatedAt) || _cursorIndexOfCountry != -1 && !_cursor.isNull(_cursorIndexOfCountry) || _cursorIndexOfRole != -1 && !_cursor.isNull(_cursorIndexOfRole) || _cursorIndexOfActive != -1 && !_cursor.isNull(_cursorIndexOfActive) || _cursorIndexOfInvitedNumber != -1 && !_cursor.isNull(_cursorIndexOfInvitedNumber) || _cursorIndexOfEmail != -1 && !_cursor.isNull(_cursorIndexOfEmail) || _cursorIndexOfDeleted != -1 && !_cursor.isNull(_cursorIndexOfDeleted) || _cursorIndexOfDisplayName != -1 && !_cursor.isNull(_cursorIndexOfDisplayName) || _cursorIndexOfZaarkUserNumber != -1 && !_cursor.isNull(_cursorIndexOfZaarkUserNumber) || _cursorIndexOfPersonaUuid != -1 && !_cursor.isNull(_cursorIndexOfPersonaUuid) || _cursorIndexOfWorkspaceUuid != -1 && !_cursor.isNull(_cursorIndexOfWorkspaceUuid)) {
              _tmpUser = new User();
              if (_cursorIndexOfUserUuid != -1) {
                final String _tmpUserUuid;
                _tmpUserUuid = _cursor.getString(_cursorIndexOfUserUuid);
                _tmpUser.setUserUuid(_tmpUserUuid);
              }
              if (_cursorIndexOfCreatedAt != -1) {
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmp = null;
                } else {
                  _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                final Date _tmpCreatedAt;
                _tmpCreatedAt = __dateTypeConverter.toDate(_tmp);
                _tmpUser.setCreatedAt(_tmpCreatedAt);
              }
              if (_cursorIndexOfUpdatedAt != -1) {
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                final Date _tmpUpdatedAt;
                _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_1);
                _tmpUser.setUpdatedAt(_tmpUpdatedAt);
              }
              if (_cursorIndexOfCountry != -1) {
                final String _tmpCountry;
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                _tmpUser.setCountry(_tmpCountry);
              }
              if (_cursorIndexOfRole != -1) {
                final String _tmpRole;
                _tmpRole = _cursor.getString(_cursorIndexOfRole);
                _tmpUser.setRole(__userRoleConverter.convert(_tmpRole));
              }
              if (_cursorIndexOfActive != -1) {
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfActive)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getInt(_cursorIndexOfActive);
                }
                final Boolean _tmpActive;
                // Keeps SQL NULL as null instead of false. 0 is false and any other value is true.
                if (_tmp_2 == null) {
                  _tmpActive = null;
                } else {
                  _tmpActive = _tmp_2 != 0;
                }
                _tmpUser.setActive(_tmpActive);
              }
              if (_cursorIndexOfInvitedNumber != -1) {
                final String _tmpInvitedNumber;
                _tmpInvitedNumber = _cursor.getString(_cursorIndexOfInvitedNumber);
                _tmpUser.setInvitedNumber(_tmpInvitedNumber);
              }
              if (_cursorIndexOfEmail != -1) {
                final String _tmpEmail;
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                _tmpUser.setEmail(_tmpEmail);
              }
              if (_cursorIndexOfDeleted != -1) {
                // Unlike active, deleted has no null check and is always set to a primitive
                // boolean. Any nonzero integer, such as 2, becomes true.
                final boolean _tmpDeleted;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfDeleted);
                _tmpDeleted = _tmp_3 != 0;
                _tmpUser.setDeleted(_tmpDeleted);
              }
              if (_cursorIndexOfDisplayName != -1) {
                final String _tmpDisplayName;
                _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
                _tmpUser.setDisplayName(_tmpDisplayName);
              }
              if (_cursorIndexOfZaarkUserNumber != -1) {
                final String _tmpZaarkUserNumber;
                _tmpZaarkUserNumber = _cursor.getString(_cursorIndexOfZaarkUserNumber);
                _tmpUser.setZaarkUserNumber(_tmpZaarkUserNumber);
              }
              if (_cursorIndexOfPersonaUuid != -1) {
                final String _tmpPersona_PersonaUuid;
                _tmpPersona_PersonaUuid = _cursor.getString(_cursorIndexOfPersonaUuid);
                _tmpUser.setPersonaUuid(_tmpPersona_PersonaUuid);
              }
              if (_cursorIndexOfWorkspaceUuid != -1) {
                final String _tmpWorkspace_WorkspaceUuid;
                _tmpWorkspace_WorkspaceUuid = _cursor.getString(_cursorIndexOfWorkspaceUuid);
                _tmpUser.setWorkspaceUuid(_tmpWorkspace_WorkspaceUuid);
              }
            } else {
              _tmpUser = null;
            }
            final ArrayList<Persona> _tmpPersonas;
            if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfPersonaUuid);
              _tmpPersonas = _collectionPersonas.get(_tmpKey_3);
            } else {
              _tmpPersonas = null;
            }
            // Personas are never left null: a null personaUuid or an unfilled key gives an empty
            // list. When two users share a personaUuid, both UserViews get the same list instance.
            if (_tmpPersonas == null) {
              _item_1 = new UserView();
              _item_1.user = _tmpUser;
              _item_1.setPersonas(new ArrayList<>());
            } else {
              _item_1 = new UserView();
              _item_1.user = _tmpUser;
              _item_1.setPersonas(_tmpPersonas);
            }
            final ArrayList<Group> _tmpUserGroups;
            final String _tmpKey_4 = _cursor.getString(_cursorIndexOfUserUuid);
            _tmpUserGroups = _collectionUserGroups.get(_tmpKey_4);
            // Same rule for groups: the list is empty rather than null, and it is shared by every
            // row of the same userUuid.
            if (_tmpUserGroups == null) {
              _item_1.setUserGroups(new ArrayList<>());
            } else {
              _item_1.setUserGroups(_tmpUserGroups);
            }
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  @Override
  public void deleteContent(final String contentUuid) {
    // This blocking call must not run inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed here and must be released on every path, which the finally
    // block does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContent.acquire();
    if (contentUuid == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, contentUuid);
    }
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction rolls
    // the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement can be reused by the next call.
      __preparedStmtOfDeleteContent.release(_stmt);
    }
  }

  @Override
  public User getUser(final String userUuid) {
    // A null userUuid binds NULL, and "userUuid = NULL" is never true in SQL, so the result is
    // null.
    final String _sql = "select * from User where userUuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userUuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Unlike fillUserViews, a missing column throws here instead of being skipped.
      final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUuid");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
      final int _cursorIndexOfInvitedNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "invitedNumber");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfZaarkUserNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "zaarkUserNumber");
      final int _cursorIndexOfPersonaUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "personaUuid");
      final int _cursorIndexOfWorkspaceUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "workspaceUuid");
      final User _result;
      // Only the first row is read. No row gives null.
      if(_cursor.moveToFirst()) {
        _result = new User();
        final String _tmpUserUuid;
        _tmpUserUuid = _cursor.getString(_cursorIndexOfUserUuid);
        _result.setUserUuid(_tmpUserUuid);
        final Date _tmpCreatedAt;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
        }
        _tmpCreatedAt = __dateTypeConverter.toDate(_tmp);
        _result.setCreatedAt(_tmpCreatedAt);
        final Date _tmpUpdatedAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdatedAt = __dateTypeConverter.toDate(_tmp_1);
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfRole);
        _result.setRole(__userRoleConverter.convert(_tmp_2));
        final Boolean _tmpActive;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfActive)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
        }
        if (_tmp_3 == null) {
          _tmpActive = null;
        } else {
          _tmpActive = _tmp_3 != 0;
        }
        _result.setActive(_tmpActive);
        final String _tmpInvitedNumber;
        _tmpInvitedNumber = _cursor.getString(_cursorIndexOfInvitedNumber);
        _result.setInvitedNumber(_tmpInvitedNumber);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final boolean _tmpDeleted;
        final int _tmp_4;
        // A NULL deleted is read through getInt with no null check, and only a nonzero value
        // becomes true.
        _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
        _tmpDeleted = _tmp_4 != 0;
        _result.setDeleted(_tmpDeleted);
        final String _tmpDisplayName;
        _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
        _result.setDisplayName(_tmpDisplayName);
        final String _tmpZaarkUserNumber;
        _tmpZaarkUserNumber = _cursor.getString(_cursorIndexOfZaarkUserNumber);
        _result.setZaarkUserNumber(_tmpZaarkUserNumber);
        final String _tmpPersona_PersonaUuid;
        _tmpPersona_PersonaUuid = _cursor.getString(_cursorIndexOfPersonaUuid);
        _result.setPersonaUuid(_tmpPersona_PersonaUuid);
        final String _tmpWorkspace_WorkspaceUuid;
        _tmpWorkspace_WorkspaceUuid = _cursor.getString(_cursorIndexOfWorkspaceUuid);
        _result.setWorkspaceUuid(_tmpWorkspace_WorkspaceUuid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, on success and on failure alike.
      _cursor.close();
      _statement.release();
    }
  }
}
