/*
 * Stores and loads reactions in a Room-managed SQLite database, and resolves each reaction's user
 * along with that user's personas and groups. Writes use a prepared INSERT OR REPLACE adapter or a
 * shared DELETE statement, each inside a transaction. getReactions returns LiveData that re-runs
 * its query when any involved table changes. Reading goes in steps: Reaction rows first, then
 * fetchUserViews for the users, which in turn calls fetchPersonas and fetchUserGroups. Each fetch
 * method takes a map from key to empty list, queries every key with one IN clause (split into
 * batches above the bind limit), and appends results into those lists in place. The converter
 * fields turn dates, enum types, roles and attachment lists into column values and back.
 */
package unnamed;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.l4b.app.repository.constant.ContentActionType;
import com.l4b.app.repository.db.converter.AttachmentsConverter;
import com.l4b.app.repository.db.converter.ContentActionTypeConverter;
import com.l4b.app.repository.db.converter.DateTypeConverter;
import com.l4b.app.repository.db.converter.UserRoleConverter;
import com.l4b.app.repository.models.ContentAction;
import com.l4b.app.repository.models.Group;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.Reaction;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.ContentReactionWithUser;
import com.l4b.app.repository.models.view.UserView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class ReactionDaoImpl implements ReactionDao {
  /**
   * Turns stored Long timestamps back into dates for the createdAt and updatedAt columns of User,
   * Group and Persona rows. The fetch methods pass it null when the column is NULL rather than
   * skipping the call.
   */
  public final DateTypeConverter dateTypeConverter = new DateTypeConverter();

  /**
   * Maps a ContentActionType to the string kept in the reactionType column on insert, and parses
   * that string back when Reaction rows are read in getReactions.
   */
  public final ContentActionTypeConverter contentActionTypeConverter = new ContentActionTypeConverter();

  /**
   * Turns the role string read from a User row into the value passed to User.setRole in
   * fetchUserViews.
   */
  public final UserRoleConverter userRoleConverter = new UserRoleConverter();

  /**
   * Parses the single attachments text column of Group and Persona rows into the list handed to
   * their setAttachments methods.
   */
  public final AttachmentsConverter attachmentsConverter = new AttachmentsConverter();

  /**
   * Database every statement and query here runs against; transactions, the shared statement pool
   * and the invalidation tracker used by getReactions all come from it.
   */
  public final RoomDatabase __db;

  /**
   * Prepared insert used by insertReaction; its bind order must match the placeholder order of its
   * INSERT statement.
   */
  public final EntityInsertionAdapter<Reaction> __insertionAdapterOfReaction;

  /**
   * Compiled DELETE reused across deleteReactions calls; each call must acquire it, bind, execute
   * and release it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteReactions;

  /**
   * Only builds statement holders over the given database; no SQL runs until a DAO method is
   * called.
   */
  public ReactionDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    new EntityInsertionAdapter<ContentAction>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, ContentAction player) {
        if (player.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, player.getUuid());
        }
        final Long _tmp = dateTypeConverter.toTimestamp(player.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Long _tmp_1 = dateTypeConverter.toTimestamp(player.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        if (player.getContentUuid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, player.getContentUuid());
        }
        final String _tmp_2 = contentActionTypeConverter.convert(player.getActionType());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        if (player.getUserUuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, player.getUserUuid());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ContentAction` (`uuid`,`createdAt`,`updatedAt`,`contentUuid`,`actionType`,`userUuid`) VALUES (?,?,?,?,?,?)";
      }
    };
    // Binds a Reaction in the column order of the INSERT: uuid to 1, reactionType to 2, userUuid
    // to 3, reactionObjectUuid to 4. Each null field is bound as SQL NULL instead of being
    // skipped, so the positions never shift.
    this.__insertionAdapterOfReaction = new EntityInsertionAdapter<Reaction>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, Reaction value) {
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
        // The enum is stored as the converter's string; if the converter returns null, the column
        // gets NULL.
        final String _tmp = contentActionTypeConverter.convert(value.getReactionType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (value.getUserUuid() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUserUuid());
        }
        if (value.getReactionObjectUuid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getReactionObjectUuid());
        }
      }

      @Override
      public String createQuery() {
        // OR REPLACE means a row that conflicts on a unique or primary key constraint is deleted
        // and replaced instead of making the insert fail.
        return "INSERT OR REPLACE INTO `Reaction` (`uuid`,`reactionType`,`userUuid`,`reactionObjectUuid`) VALUES (?,?,?,?)";
      }
    };
    new EntityInsertionAdapter<User>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, User player) {
        if (player.getUserUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, player.getUserUuid());
        }
        final Long _tmp = dateTypeConverter.toTimestamp(player.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Long _tmp_1 = dateTypeConverter.toTimestamp(player.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        if (player.getCountry() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, player.getCountry());
        }
        final String _tmp_2 = userRoleConverter.convert(player.getRole());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        final Integer _tmp_3;
        _tmp_3 = player.getActive() == null ? null : (player.getActive() ? 1 : 0);
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_3);
        }
        if (player.getInvitedNumber() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, player.getInvitedNumber());
        }
        if (player.getEmail() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, player.getEmail());
        }
        final int _tmp_4;
        _tmp_4 = player.getDeleted() ? 1 : 0;
        statement.bindLong(9, _tmp_4);
        if (player.getDisplayName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, player.getDisplayName());
        }
        if (player.getZaarkUserNumber() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, player.getZaarkUserNumber());
        }
        if (player.getPersonaUuid() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, player.getPersonaUuid());
        }
        if (player.getWorkspaceUuid() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, player.getWorkspaceUuid());
        }
      }

      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `User` (`userUuid`,`createdAt`,`updatedAt`,`country`,`role`,`active`,`invitedNumber`,`email`,`deleted`,`displayName`,`zaarkUserNumber`,`personaUuid`,`workspaceUuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    new EntityDeletionOrUpdateAdapter<ContentAction>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, ContentAction player) {
        if (player.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, player.getUuid());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `ContentAction` WHERE `uuid` = ?";
      }
    };
    new EntityDeletionOrUpdateAdapter<ContentAction>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, ContentAction player) {
        if (player.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, player.getUuid());
        }
        final Long _tmp = dateTypeConverter.toTimestamp(player.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Long _tmp_1 = dateTypeConverter.toTimestamp(player.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        if (player.getContentUuid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, player.getContentUuid());
        }
        final String _tmp_2 = contentActionTypeConverter.convert(player.getActionType());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        if (player.getUserUuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, player.getUserUuid());
        }
        if (player.getUuid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, player.getUuid());
        }
      }

      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `ContentAction` SET `uuid` = ?,`createdAt` = ?,`updatedAt` = ?,`contentUuid` = ?,`actionType` = ?,`userUuid` = ? WHERE `uuid` = ?";
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from ContentAction where contentUuid = ? and actionType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteReactions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every Reaction row attached to one object; the single placeholder is bound in
        // deleteReactions.
        final String _query = "delete from Reaction where reactionObjectUuid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertReaction(final Reaction reaction) {
    // Room check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert runs inside its own transaction. If it is called while an outer transaction is
      // open, as insertReactions may arrange, it joins that transaction.
      __insertionAdapterOfReaction.insert(reaction);
      // Reached only if the insert did not throw; without it endTransaction would roll the insert
      // back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, committing or rolling back depending on whether
      // setTransactionSuccessful was reached.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteReactions(final String reactionObjectUuid) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; it has to be released afterwards or the next call
    // cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReactions.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL. In SQL, reactionObjectUuid = NULL matches no row, so passing
    // null deletes nothing.
    if (reactionObjectUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, reactionObjectUuid);
    }
    // The delete runs in a transaction so it commits as one unit; executeUpdateDelete returns the
    // row count, which is ignored here.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement goes back to the pool with no
      // work pending.
      __preparedStmtOfDeleteReactions.release(_stmt);
    }
  }

  @Override
  public LiveData<List<ContentReactionWithUser>> getReactions(final String reactionObjectUuid) {
    // Selects every Reaction column for one object. The users are resolved later by a separate
    // query, not by a join.
    final String _sql = "SELECT * FROM Reaction where reactionObjectUuid = ?";
    // Taken from Room's query pool with one argument slot; the finalize override below hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (reactionObjectUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reactionObjectUuid);
    }
    // Lists every table the result reads, directly or through the fetch helpers, so any change to
    // personas, memberships, groups, users or reactions recomputes the list. The false flag means
    // the callable runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Persona","JoinGroupUser","Group","User",
        "Reaction"}, false, new Callable<List<ContentReactionWithUser>>() {
      @Override
      public List<ContentReactionWithUser> call() throws Exception {
        // The callable runs again on each invalidation and reuses the same bound statement, so the
        // argument bound above stays in effect.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Throwing lookups: a missing Reaction column fails loudly here, while the fetch helpers
          // use lenient lookups.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfReactionType = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionType");
          final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUuid");
          final int _cursorIndexOfReactionObjectUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "reactionObjectUuid");
          // Distinct userUuid values from the reaction rows, each mapped to an empty list that
          // fetchUserViews fills.
          final ArrayMap<String, ArrayList<UserView>> _collectionUser = new ArrayMap<String, ArrayList<UserView>>();
          // First pass only gathers keys. For reactions by users A, A and B, the map becomes {A:
          // [], B: []}, so each user is looked up once. Rows whose userUuid is NULL add no key.
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfUserUuid)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfUserUuid);
              ArrayList<UserView> _tmpUserViewCollection = _collectionUser.get(_tmpKey);
              if (_tmpUserViewCollection == null) {
                _tmpUserViewCollection = new ArrayList<UserView>();
                _collectionUser.put(_tmpKey, _tmpUserViewCollection);
              }
            }
          }
          // Rewinds to before the first row so the second pass starts again at row 0.
          _cursor.moveToPosition(-1);
          // Fills the lists in the map in place; it must run before the second pass reads them.
          fetchUserViews(_collectionUser);
          // Sized to the row count, since the second pass adds exactly one item per Reaction row.
          final List<ContentReactionWithUser> _result = new ArrayList<ContentReactionWithUser>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Reaction _tmpReaction;
            // The Reaction is null only when all four columns are NULL; a row with any non-null
            // column becomes a Reaction even if other fields are null.
            if (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfReactionType) && _cursor.isNull(_cursorIndexOfUserUuid) && _cursor.isNull(_cursorIndexOfReactionObjectUuid)) {
              _tmpReaction = null;
            } else {
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final ContentActionType _tmpReactionType;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfReactionType);
              _tmpReactionType = contentActionTypeConverter.convert(_tmp);
              final String _tmpUserUuid;
              _tmpUserUuid = _cursor.getString(_cursorIndexOfUserUuid);
              final String _tmpReactionObjectUuid;
              _tmpReactionObjectUuid = _cursor.getString(_cursorIndexOfReactionObjectUuid);
              _tmpReaction = new Reaction(_tmpUuid,_tmpReactionType,_tmpUserUuid,_tmpReactionObjectUuid);
            }
            // Looks up the user list by this row's userUuid. Reactions by the same user get the
            // same list object, so in the A, A, B example both A reactions share one list.
            ArrayList<UserView> _tmpUserCollection = null;
            if (!_cursor.isNull(_cursorIndexOfUserUuid)) {
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUserUuid);
              _tmpUserCollection = _collectionUser.get(_tmpKey_1);
            }
            // A NULL userUuid, or a key with no list, gets a fresh empty list, so
            // ContentReactionWithUser is never handed a null list.
            if (_tmpUserCollection == null) {
              _tmpUserCollection = new ArrayList<UserView>();
            }
            final ContentReactionWithUser _item;
            _item = new ContentReactionWithUser(_tmpReaction,_tmpUserCollection);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query to Room once the callable is collected; until then the statement
      // stays bound for re-runs.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertReactions(List<Reaction> reactions) {
    // One outer transaction covers all the inserts, so nested transactions from insertReaction
    // join it. If any insert throws, success is never marked and the whole batch rolls back.
    __db.beginTransaction();
    try {
      // The per-item logic is in the interface's defaults class; this override only supplies the
      // transaction around it.
      ReactionDao.ReactionDaoDefaults.insertEachReaction(ReactionDaoImpl.this, reactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceReactions(String contentUuid, List<Reaction> reactions) {
    // Wraps the whole replacement in one transaction, so its deletes and inserts commit together
    // or not at all.
    __db.beginTransaction();
    try {
      // Which rows get removed or added is decided in ReactionDaoDefaults; this method adds only
      // the transaction.
      ReactionDao.ReactionDaoDefaults.replaceContentReactions(ReactionDaoImpl.this, contentUuid, reactions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public final void fetchUserViews(
      final ArrayMap<String, ArrayList<UserView>> _map) {
    // Keys are userUuid values; each value is the caller's list, which receives the UserView for
    // that user.
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to query, and the caller's map is left unchanged.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one statement: query in chunks
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits the keys into batches of at most MAX_BIND_PARAMETER_CNT and recurses. With limit L
      // and 2L+5 keys, the calls get L, L and then 5 keys.
      ArrayMap<String, ArrayList<UserView>> _tmpInnerMap = new ArrayMap<String, ArrayList<UserView>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map holds the caller's own list objects, so whatever the recursive call adds
        // lands directly in the lists the caller will read.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full batch is sent at once and replaced with a new map. The recursive call still holds
        // the old one, and reusing it would resend its keys.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchUserViews(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<UserView>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the remaining partial batch; this is skipped when the key count is an exact multiple
      // of the limit.
      if (_tmpIndex > 0) {
        fetchUserViews(_tmpInnerMap);
      }
      return;
    }
    // Builds an IN query with one placeholder per key, e.g. three keys give IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `userUuid`,`createdAt`,`updatedAt`,`country`,`role`,`active`,`invitedNumber`,`email`,`deleted`,`displayName`,`zaarkUserNumber`,`personaUuid`,`workspaceUuid` FROM `User` WHERE `userUuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key; no other parameters exist in this query.
    final int _argCount = 0 + _inputSize;
    // Pooled statement sized exactly to the key count.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound in key-set iteration order, which does not matter for IN matching.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Column indexes below are resolved with the lenient lookup, which returns -1 for an absent
    // column instead of throwing.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userUuid");
      // Without a userUuid column, no row can be matched to a key, so the lists stay empty.
      if (_itemKeyIndex == -1) {
        return;
      }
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
      // Persona keys collected from the fetched users' personaUuid values, each mapped to an empty
      // list for fetchPersonas.
      final ArrayMap<String, ArrayList<Persona>> _collectionPersonas = new ArrayMap<String, ArrayList<Persona>>();
      // Group lists keyed by userUuid, to be filled by fetchUserGroups through the join table.
      final ArrayMap<String, ArrayList<Group>> _tmpCollectionUserGroups = new ArrayMap<String, ArrayList<Group>>();
      // First pass over users collects keys for both nested lookups, so personas and groups are
      // each fetched in one batched query rather than once per user.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfPersonaUuid);
          ArrayList<Persona> _tmpPersonasCollection = _collectionPersonas.get(_tmpKey);
          if (_tmpPersonasCollection == null) {
            _tmpPersonasCollection = new ArrayList<Persona>();
            _collectionPersonas.put(_tmpKey, _tmpPersonasCollection);
          }
        }
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfUserUuid);
        ArrayList<Group> _tmpGroupsCollection = _tmpCollectionUserGroups.get(_tmpKey_1);
        if (_tmpGroupsCollection == null) {
          _tmpGroupsCollection = new ArrayList<Group>();
          _tmpCollectionUserGroups.put(_tmpKey_1, _tmpGroupsCollection);
        }
      }
      // Rewinds so the assembly pass sees every user row again.
      _cursor.moveToPosition(-1);
      // Both nested maps must be filled before the second pass, because it copies their lists into
      // each UserView.
      fetchPersonas(_collectionPersonas);
      fetchUserGroups(_tmpCollectionUserGroups);
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_itemKeyIndex);
          // Only users whose key was requested get a UserView; rows for any other key are ignored.
          final ArrayList<UserView> _tmpUserViewCollection = _map.get(_tmpKey_2);
          if (_tmpUserViewCollection != null) {
            final UserView _item_1;
            final User _tmpUser;
            // The User is null only when every column is either absent (index -1) or NULL;
            // otherwise a User is built and absent columns keep the User's defaults.
            if (((_cursorIndexOfUserUuid == -1 || _cursor.isNull(_cursorIndexOfUserUuid)) && (_cursorIndexOfCreatedAt == -1 || _cursor.isNull(_cursorIndexOfCreatedAt)) && (_cursorIndexOfUpdatedAt == -1 || _cursor.isNull(_cursorIndexOfUpdatedAt)) && (_cursorIndexOfCountry == -1 || _cursor.isNull(_cursorIndexOfCountry)) && (_cursorIndexOfRole == -1 || _cursor.isNull(_cursorIndexOfRole)) && (_cursorIndexOfActive == -1 || _cursor.isNull(_cursorIndexOfActive)) && (_cursorIndexOfInvitedNumber == -1 || _cursor.isNull(_cursorIndexOfInvitedNumber)) && (_cursorIndexOfEmail == -1 || _cursor.isNull(_cursorIndexOfEmail)) && (_cursorIndexOfDeleted == -1 || _cursor.isNull(_cursorIndexOfDeleted)) && (_cursorIndexOfDisplayName == -1 || _cursor.isNull(_cursorIndexOfDisplayName)) && (_cursorIndexOfZaarkUserNumber == -1 || _cursor.isNull(_cursorIndexOfZaarkUserNumber)) && (_cursorIndexOfPersonaUuid == -1 || _cursor.isNull(_cursorIndexOfPersonaUuid)) && (_cursorIndexOfWorkspaceUuid == -1 || _cursor.isNull(_cursorIndexOfWorkspaceUuid)))) {
              _tmpUser = null;
            } else {
              // Fields are set only for columns present in the cursor.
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
                // A NULL timestamp is passed to the converter as null rather than being defaulted
                // to zero.
                _tmpUser.setCreatedAt(dateTypeConverter.toDate(_tmp));
              }
              if (_cursorIndexOfUpdatedAt != -1) {
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                _tmpUser.setUpdatedAt(dateTypeConverter.toDate(_tmp_1));
              }
              if (_cursorIndexOfCountry != -1) {
                final String _tmpCountry;
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                _tmpUser.setCountry(_tmpCountry);
              }
              if (_cursorIndexOfRole != -1) {
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfRole);
                _tmpUser.setRole(userRoleConverter.convert(_tmp_2));
              }
              if (_cursorIndexOfActive != -1) {
                final Boolean _tmpActive;
                final Integer _tmp_3;
                if (_cursor.isNull(_cursorIndexOfActive)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getInt(_cursorIndexOfActive);
                }
                // Three-state flag: NULL stays null, 0 becomes false, and any other integer
                // becomes true, so a stored 2 reads as true.
                _tmpActive = _tmp_3 == null ? null : _tmp_3 != 0;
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
                final boolean _tmpDeleted;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfDeleted);
                _tmpDeleted = _tmp_4 != 0;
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
                final String _tmpPersonaUuid;
                _tmpPersonaUuid = _cursor.getString(_cursorIndexOfPersonaUuid);
                _tmpUser.setPersonaUuid(_tmpPersonaUuid);
              }
              if (_cursorIndexOfWorkspaceUuid != -1) {
                final String _tmpWorkspaceUuid;
                _tmpWorkspaceUuid = _cursor.getString(_cursorIndexOfWorkspaceUuid);
                _tmpUser.setWorkspaceUuid(_tmpWorkspaceUuid);
              }
            }
            // Personas are found by this user's personaUuid; a NULL persona key or missing entry
            // falls back to a new empty list.
            ArrayList<Persona> _tmpPersonasCollection_1 = null;
            if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfPersonaUuid);
              _tmpPersonasCollection_1 = _collectionPersonas.get(_tmpKey_3);
            }
            if (_tmpPersonasCollection_1 == null) {
              _tmpPersonasCollection_1 = new ArrayList<Persona>();
            }
            // Groups are keyed by userUuid, the same key the first pass used for this user.
            ArrayList<Group> _tmpGroupsCollection_1 = null;
            final String _tmpKey_4;
            _tmpKey_4 = _cursor.getString(_cursorIndexOfUserUuid);
            _tmpGroupsCollection_1 = _tmpCollectionUserGroups.get(_tmpKey_4);
            if (_tmpGroupsCollection_1 == null) {
              _tmpGroupsCollection_1 = new ArrayList<Group>();
            }
            // The user field is assigned directly, while personas and groups go through setters.
            _item_1 = new UserView();
            _item_1.user = _tmpUser;
            _item_1.setPersonas(_tmpPersonasCollection_1);
            _item_1.setUserGroups(_tmpGroupsCollection_1);
            // Appended to the caller's list, which the reaction rows in getReactions share per
            // userUuid.
            _tmpUserViewCollection.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return when the key column is
      // missing.
      _cursor.close();
    }
  }

  public final void fetchUserGroups(
      final ArrayMap<String, ArrayList<Group>> _map) {
    // Keys are userUuid values; each list receives the Group rows joined to that user.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one statement: query in chunks
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Same batching as fetchUserViews: batches of at most the bind limit, sharing the caller's
      // list objects.
      ArrayMap<String, ArrayList<Group>> _tmpInnerMap = new ArrayMap<String, ArrayList<Group>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchUserGroups(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Group>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchUserGroups(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads groups through the JoinGroupUser table and also selects the junction's userUuid so
    // each row can be routed to its user. A user in two groups yields two rows.
    _stringBuilder.append("SELECT `Group`.`groupUuid` AS `groupUuid`,`Group`.`createdAt` AS `createdAt`,`Group`.`updatedAt` AS `updatedAt`,`Group`.`title` AS `title`,`Group`.`attachments` AS `attachments`,`Group`.`workspaceUuid` AS `workspaceUuid`,_junction.`userUuid` FROM `JoinGroupUser` AS _junction INNER JOIN `Group` ON (_junction.`groupUuid` = `Group`.`groupUuid`) WHERE _junction.`userUuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per key.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The rows come from a join, so one Group can appear once per requested user it is linked to.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.`userUuid`
      final int _itemKeyIndex = 6;
      // Group columns are looked up by name, but the routing key below is read by fixed position.
      final int _cursorIndexOfGroupUuid = CursorUtil.getColumnIndex(_cursor, "groupUuid");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndex(_cursor, "attachments");
      final int _cursorIndexOfWorkspaceUuid = CursorUtil.getColumnIndex(_cursor, "workspaceUuid");
      // The key at index 6 is positional: reordering the SELECT list above would make it read a
      // different column.
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Group> _tmpGroupCollection = _map.get(_tmpKey);
        // Rows whose user key is not in this map are skipped.
        if (_tmpGroupCollection != null) {
          final Group _item_1;
          _item_1 = new Group();
          if (_cursorIndexOfGroupUuid != -1) {
            final String _tmpGroupUuid;
            _tmpGroupUuid = _cursor.getString(_cursorIndexOfGroupUuid);
            _item_1.setGroupUuid(_tmpGroupUuid);
          }
          if (_cursorIndexOfCreatedAt != -1) {
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item_1.setCreatedAt(dateTypeConverter.toDate(_tmp));
          }
          if (_cursorIndexOfUpdatedAt != -1) {
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item_1.setUpdatedAt(dateTypeConverter.toDate(_tmp_1));
          }
          if (_cursorIndexOfTitle != -1) {
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item_1.setTitle(_tmpTitle);
          }
          if (_cursorIndexOfAttachments != -1) {
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
            // The attachments text is parsed into a list for the Group.
            _item_1.setAttachments(attachmentsConverter.stringToList(_tmp_2));
          }
          if (_cursorIndexOfWorkspaceUuid != -1) {
            final String _tmpWorkspaceUuid;
            _tmpWorkspaceUuid = _cursor.getString(_cursorIndexOfWorkspaceUuid);
            _item_1.setWorkspaceUuid(_tmpWorkspaceUuid);
          }
          // For a user U linked to groups G1 and G2, U's list ends as [G1, G2], in cursor order.
          _tmpGroupCollection.add(_item_1);
        }
      }
    } finally {
      // Closed in finally so the cursor is released even if a converter throws.
      _cursor.close();
    }
  }

  public final void fetchPersonas(
      final ArrayMap<String, ArrayList<Persona>> _map) {
    // Keys are persona uuid values gathered by fetchUserViews; each list receives the matching
    // Persona rows.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one statement: query in chunks
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<Persona>> _tmpInnerMap = new ArrayMap<String, ArrayList<Persona>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          fetchPersonas(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Persona>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        fetchPersonas(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Loads personas whose uuid is among the keys, using the same placeholder scheme as the other
    // fetch methods.
    _stringBuilder.append("SELECT `uuid`,`createdAt`,`updatedAt`,`phoneNumber`,`emailAddress`,`firstName`,`lastName`,`displayName`,`showContactDetails`,`accountUuid`,`attachments` FROM `Persona` WHERE `uuid` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Column lookups are lenient; absent optional columns are skipped field by field.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "uuid");
      // Without a uuid column, rows cannot be matched to keys, so the lists stay empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndex(_cursor, "uuid");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndex(_cursor, "phoneNumber");
      final int _cursorIndexOfEmailAddress = CursorUtil.getColumnIndex(_cursor, "emailAddress");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndex(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndex(_cursor, "lastName");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(_cursor, "displayName");
      final int _cursorIndexOfShowContactDetails = CursorUtil.getColumnIndex(_cursor, "showContactDetails");
      final int _cursorIndexOfAccountUuid = CursorUtil.getColumnIndex(_cursor, "accountUuid");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndex(_cursor, "attachments");
      // Every row with a non-null uuid that is in the map adds one Persona to that key's list.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_itemKeyIndex);
          // The list comes from the map, so users that share a personaUuid in fetchUserViews all
          // see the same filled list.
          final ArrayList<Persona> _tmpPersonaCollection = _map.get(_tmpKey);
          if (_tmpPersonaCollection != null) {
            final Persona _item_1;
            _item_1 = new Persona();
            if (_cursorIndexOfUuid != -1) {
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              _item_1.setUuid(_tmpUuid);
            }
            if (_cursorIndexOfCreatedAt != -1) {
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _item_1.setCreatedAt(dateTypeConverter.toDate(_tmp));
            }
            if (_cursorIndexOfUpdatedAt != -1) {
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _item_1.setUpdatedAt(dateTypeConverter.toDate(_tmp_1));
            }
            if (_cursorIndexOfPhoneNumber != -1) {
              final String _tmpPhoneNumber;
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
              _item_1.setPhoneNumber(_tmpPhoneNumber);
            }
            if (_cursorIndexOfEmailAddress != -1) {
              final String _tmpEmailAddress;
              _tmpEmailAddress = _cursor.getString(_cursorIndexOfEmailAddress);
              _item_1.setEmailAddress(_tmpEmailAddress);
            }
            if (_cursorIndexOfFirstName != -1) {
              final String _tmpFirstName;
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
              _item_1.setFirstName(_tmpFirstName);
            }
            if (_cursorIndexOfLastName != -1) {
              final String _tmpLastName;
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
              _item_1.setLastName(_tmpLastName);
            }
            if (_cursorIndexOfDisplayName != -1) {
              final String _tmpDisplayName;
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
              _item_1.setDisplayName(_tmpDisplayName);
            }
            if (_cursorIndexOfShowContactDetails != -1) {
              final Boolean _tmpShowContactDetails;
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfShowContactDetails)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfShowContactDetails);
              }
              // Same three-state mapping as the active flag: NULL stays null, and a nonzero
              // integer is true.
              _tmpShowContactDetails = _tmp_2 == null ? null : _tmp_2 != 0;
              _item_1.setShowContactDetails(_tmpShowContactDetails);
            }
            if (_cursorIndexOfAccountUuid != -1) {
              final String _tmpAccountUuid;
              _tmpAccountUuid = _cursor.getString(_cursorIndexOfAccountUuid);
              _item_1.setAccountUuid(_tmpAccountUuid);
            }
            if (_cursorIndexOfAttachments != -1) {
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfAttachments);
              // The attachments text is turned into a list by the same converter used for Group
              // rows.
              _item_1.setAttachments(attachmentsConverter.stringToList(_tmp_3));
            }
            // Appended in cursor order to the list that fetchUserViews later places in the
            // UserView.
            _tmpPersonaCollection.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed on every path, including the early return above.
      _cursor.close();
    }
  }
}
