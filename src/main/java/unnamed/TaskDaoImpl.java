/*
 * Stores tasks together with their attachments, personas, users and task-to-user links in a
 * Room-managed SQLite database, and reads a task back with its related users, personas and groups.
 * Each single save method binds one entity into a prepared INSERT OR REPLACE and runs it in its
 * own transaction. Each delete method reuses a shared prepared statement that takes one string
 * argument. observeTask returns LiveData that re-runs a one-row Task query when any of six watched
 * tables changes. It builds a TaskView by walking the cursor twice and batch-loading related rows
 * through the __fetchRelationship methods. The three composite save methods wrap a
 * TaskUserSaver.TaskUserSaverHelper call in one outer transaction, so its writes commit or roll
 * back together.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.l4b.app.repository.db.converter.AttachmentCategoryConverter;
import com.l4b.app.repository.db.converter.AttachmentMetaDataConverter;
import com.l4b.app.repository.db.converter.AttachmentQualitiesConverter;
import com.l4b.app.repository.db.converter.AttachmentStateConverter;
import com.l4b.app.repository.db.converter.AttachmentTypeConverter;
import com.l4b.app.repository.db.converter.AttachmentsConverter;
import com.l4b.app.repository.db.converter.ChannelFollowerRoleConverter;
import com.l4b.app.repository.db.converter.ChannelInfoConverter;
import com.l4b.app.repository.db.converter.CommentsConverter;
import com.l4b.app.repository.db.converter.ContentSettingConverter;
import com.l4b.app.repository.db.converter.ContentStateConverter;
import com.l4b.app.repository.db.converter.ContentTypeConverter;
import com.l4b.app.repository.db.converter.DateTypeConverter;
import com.l4b.app.repository.db.converter.JsonArrayConverter;
import com.l4b.app.repository.db.converter.LocationConverter;
import com.l4b.app.repository.db.converter.ParentObjectConverter;
import com.l4b.app.repository.db.converter.ParentObjectTypeConverter;
import com.l4b.app.repository.db.converter.PublisherTypeConverter;
import com.l4b.app.repository.db.converter.ReactionsConverter;
import com.l4b.app.repository.db.converter.TaskStateConverter;
import com.l4b.app.repository.db.converter.UserRoleConverter;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.Group;
import com.l4b.app.repository.models.JoinTaskUser;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.Task;
import com.l4b.app.repository.models.User;
import com.l4b.app.repository.models.view.TaskView;
import com.l4b.app.repository.models.view.UserView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONException;
import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * All adapters and shared statements are bound to the one database passed to the constructor and
 * are created once. The converter fields are read both by the bind code that writes rows and by
 * the cursor code that rebuilds objects, so a change to one converter's format affects both
 * directions.
 */
public final class TaskDaoImpl implements TaskUserSaver {
  /**
   * Runs every adapter, shared statement and query in this class. It also supplies the
   * transactions that the save and delete methods open, and the invalidation tracker that drives
   * observeTask.
   */
  public final RoomDatabase __db;

  /**
   * Writes one Task as a 15-column row; saveTask uses it.
   */
  public final EntityInsertionAdapter<Task> __insertionAdapterOfTask;

  /**
   * Writes one Attachment as a 12-column row; saveAttachment uses it.
   */
  public final EntityInsertionAdapter<Attachment> __insertionAdapterOfAttachment;

  /**
   * Writes one Persona as an 11-column row; savePersona uses it.
   */
  public final EntityInsertionAdapter<Persona> __insertionAdapterOfPersona;

  /**
   * Writes one User as a 13-column row; saveUser uses it.
   */
  public final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Writes one task/user link row of two columns; saveJoinTaskUser uses it.
   */
  public final EntityInsertionAdapter<JoinTaskUser> __insertionAdapterOfJoinTaskUser;

  /**
   * Prepared "delete from User" statement, reused by deleteUser. Each use must be bracketed by
   * acquire and release.
   */
  public final SharedSQLiteStatement __deleteStatementOfUser;

  /**
   * Prepared statement that deletes every Task row of one channel, reused by deleteChannelTasks.
   */
  public final SharedSQLiteStatement __deleteStatementOfTasksByChannel;

  /**
   * Prepared statement that removes all link rows for one task, reused by deleteJoinTasksForTask.
   */
  public final SharedSQLiteStatement __deleteStatementOfJoinTasksForTask;

  /**
   * Shared by every date column in both directions. toTimestamp turns a date into a nullable Long
   * for binding, and toDate turns a nullable Long read from a cursor back into a date.
   */
  public final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

  /**
   * Converts a task state to its stored string and back; used by the Task adapter and by
   * observeTask.
   */
  public final TaskStateConverter __taskStateConverter = new TaskStateConverter();

  /**
   * Converts the Task role column between its object form and a string.
   */
  public final ChannelFollowerRoleConverter __channelFollowerRoleConverter = new ChannelFollowerRoleConverter();

  /**
   * Turns an attachment list into one string column and back. It is used for Task, Persona and
   * Group rows.
   */
  public final AttachmentsConverter __attachmentsConverter = new AttachmentsConverter();

  /**
   * Used only for the responsibleUserUuids column: toTimestamp when writing, toDate when reading.
   */
  public final JsonArrayConverter __jsonArrayConverter = new JsonArrayConverter();

  /**
   * Turns a task's location into one string column and back.
   */
  public final LocationConverter __locationConverter = new LocationConverter();

  /**
   * Converts the User role column between its object form and a string, in both the write path and
   * both user-reading fetch methods.
   */
  public final UserRoleConverter __userRoleConverter = new UserRoleConverter();

  /**
   * Attachment column converters from here to the end of the field list each map one Attachment
   * property to a string for binding.
   */
  public final AttachmentCategoryConverter __attachmentCategoryConverter = new AttachmentCategoryConverter();

  public final AttachmentTypeConverter __attachmentTypeConverter = new AttachmentTypeConverter();

  public final AttachmentStateConverter __attachmentStateConverter = new AttachmentStateConverter();

  public final AttachmentMetaDataConverter __attachmentMetaDataConverter = new AttachmentMetaDataConverter();

  public final AttachmentQualitiesConverter __attachmentQualitiesConverter = new AttachmentQualitiesConverter();

  public final ParentObjectTypeConverter __parentObjectTypeConverter = new ParentObjectTypeConverter();

  /**
   * Stores an attachment's parent object as one string column, next to the separately stored
   * parent type and parent uuid.
   */
  public final ParentObjectConverter __parentObjectConverter = new ParentObjectConverter();

  /**
   * Only builds objects here; no SQL runs against the database in the constructor. Each adapter's
   * statement is compiled on first use.
   */
  public TaskDaoImpl(RoomDatabase __db) {
    // These converters are created but not kept by this DAO.
    new ChannelInfoConverter();
    new ContentStateConverter();
    new ContentTypeConverter();
    new ReactionsConverter();
    new CommentsConverter();
    new PublisherTypeConverter();
    new ContentSettingConverter();
    this.__db = __db;
    // The bind method fills placeholders by 1-based index in the same order as the column list in
    // createQuery. Adding or moving a column means changing both places together.
    this.__insertionAdapterOfTask = new EntityInsertionAdapter<Task>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means that a row clashing on a primary or unique key is deleted and
        // the new row inserted, so saving an existing task overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `Task` (`taskUuid`,`title`,`description`,`dueDate`,`dueTime`,`taskState`,`createdAt`,`updatedAt`,`channelUuid`,`role`,`attachments`,`responsibleUserUuid`,`responsibleUserUuids`,`userUuid`,`location`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Task value) {
        // A null value is bound as SQL NULL rather than passed to bindString, because the Android
        // binding rejects a null string argument.
        if (value.getTaskUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getTaskUuid());
        }
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDescription());
        }
        final Long _tmp;
        // A null date, or a null timestamp from the converter, stores NULL in column 4. Otherwise
        // the Long timestamp is bound.
        _tmp = __dateTypeConverter.toTimestamp(value.getDueDate());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __dateTypeConverter.toTimestamp(value.getDueTime());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final String _tmp_2;
        // The task state is stored as a string. If the converter yields null, the column holds
        // NULL.
        _tmp_2 = __taskStateConverter.convert(value.getTaskState());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __dateTypeConverter.toTimestamp(value.getCreatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = __dateTypeConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_4);
        }
        if (value.getChannelUuid() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getChannelUuid());
        }
        final String _tmp_5;
        // The role goes through the channel-follower converter, and the read side in observeTask
        // uses the same converter to decode it.
        _tmp_5 = __channelFollowerRoleConverter.convert(value.getRole());
        if (_tmp_5 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_5);
        }
        final String _tmp_6;
        // The whole attachment list is flattened into column 11 as one string; the Attachment rows
        // saved separately are not linked by this column.
        _tmp_6 = __attachmentsConverter.listToString(value.getAttachments());
        if (_tmp_6 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_6);
        }
        if (value.getResponsibleUserUuid() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getResponsibleUserUuid());
        }
        final String _tmp_7;
        // The list of responsible user uuids is serialised into one string in column 13, separate
        // from the single responsibleUserUuid in column 12.
        _tmp_7 = __jsonArrayConverter.toTimestamp(value.getResponsibleUserUuids());
        if (_tmp_7 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_7);
        }
        if (value.getUserUuid() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getUserUuid());
        }
        final String _tmp_8;
        // The location is serialised by the location converter; a null result stores NULL in the
        // last column.
        _tmp_8 = __locationConverter.locationToString(value.getLocation());
        if (_tmp_8 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_8);
        }
      }
    };
    // Same pattern as the Task adapter: the bind indexes follow the column order of the 12-column
    // insert below.
    this.__insertionAdapterOfAttachment = new EntityInsertionAdapter<Attachment>(__db) {
      @Override
      public String createQuery() {
        // Replacing on a key clash lets the same attachment uuid be saved again to update its
        // state, URL or qualities.
        return "INSERT OR REPLACE INTO `Attachment` (`uuid`,`createdAt`,`updatedAt`,`category`,`url`,`attachmentType`,`attachmentState`,`attachmentMetaData`,`qualities`,`parentObjectType`,`parentObjectUuid`,`parentObject`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Attachment value) {
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
        final Long _tmp;
        _tmp = __dateTypeConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __dateTypeConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        final String _tmp_2;
        // Category, type, state, metadata and qualities are each stored as a string produced by
        // their own converter, and each converter result may be null.
        _tmp_2 = __attachmentCategoryConverter.convert(value.getCategory());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        if (value.getUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUrl());
        }
        final String _tmp_3;
        _tmp_3 = __attachmentTypeConverter.convert(value.getAttachmentType());
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __attachmentStateConverter.convert(value.getAttachmentState());
        if (_tmp_4 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_4);
        }
        final String _tmp_5;
        _tmp_5 = __attachmentMetaDataConverter.convert(value.getAttachmentMetaData());
        if (_tmp_5 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __attachmentQualitiesConverter.convert(value.getQualities());
        if (_tmp_6 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = __parentObjectTypeConverter.convert(value.getParentObjectType());
        if (_tmp_7 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_7);
        }
        // The parent uuid is bound as a plain string, while its type and full object go through
        // converters in columns 10 and 12.
        if (value.getParentObjectUuid() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getParentObjectUuid());
        }
        final String _tmp_8;
        _tmp_8 = __parentObjectConverter.convert(value.getParentObject());
        if (_tmp_8 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_8);
        }
      }
    };
    // Persona rows are written here and read back in __fetchRelationshipPersonas, which expects
    // the same column names.
    this.__insertionAdapterOfPersona = new EntityInsertionAdapter<Persona>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Persona` (`uuid`,`createdAt`,`updatedAt`,`phoneNumber`,`emailAddress`,`firstName`,`lastName`,`displayName`,`showContactDetails`,`accountUuid`,`attachments`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Persona value) {
        if (value.getUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUuid());
        }
        final Long _tmp;
        _tmp = __dateTypeConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __dateTypeConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        if (value.getPhoneNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPhoneNumber());
        }
        if (value.getEmailAddress() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getEmailAddress());
        }
        if (value.getFirstName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getFirstName());
        }
        if (value.getLastName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getLastName());
        }
        if (value.getDisplayName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getDisplayName());
        }
        final Integer _tmp_2;
        // showContactDetails is a nullable Boolean stored in three states: null binds NULL, true
        // binds 1 and false binds 0. For example, false ends up as the integer 0 in column 9.
        if (value.getShowContactDetails() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getShowContactDetails() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_2);
        }
        if (value.getAccountUuid() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getAccountUuid());
        }
        final String _tmp_3;
        // Persona attachments use the same list-to-string converter as Task attachments.
        _tmp_3 = __attachmentsConverter.listToString(value.getAttachments());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_3);
        }
      }
    };
    // User rows are written here and read back by both __fetchRelationshipUsers and
    // __fetchRelationshipTaskUsers, which select these same 13 columns.
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `User` (`userUuid`,`createdAt`,`updatedAt`,`country`,`role`,`active`,`invitedNumber`,`email`,`deleted`,`displayName`,`zaarkUserNumber`,`personaUuid`,`workspaceUuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, User value) {
        if (value.getUserUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserUuid());
        }
        final Long _tmp;
        _tmp = __dateTypeConverter.toTimestamp(value.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __dateTypeConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        if (value.getCountry() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getCountry());
        }
        final String _tmp_2;
        _tmp_2 = __userRoleConverter.convert(value.getRole());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        final Integer _tmp_3;
        // active keeps three states like showContactDetails: NULL, 1 or 0. The readers turn any
        // non-zero value back into true.
        if (value.getActive() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getActive() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_3);
        }
        if (value.getInvitedNumber() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getInvitedNumber());
        }
        if (value.getEmail() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getEmail());
        }
        final int _tmp_4;
        // deleted is taken as a primitive boolean and always binds 1 or 0; column 9 never receives
        // NULL from this adapter.
        _tmp_4 = value.getDeleted() ? 1 : 0;
        statement.bindLong(9, _tmp_4);
        if (value.getDisplayName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getDisplayName());
        }
        if (value.getZaarkUserNumber() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getZaarkUserNumber());
        }
        if (value.getPersonaUuid() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getPersonaUuid());
        }
        if (value.getWorkspaceUuid() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getWorkspaceUuid());
        }
      }
    };
    // One row links one task uuid to one user uuid; __fetchRelationshipTaskUsers joins through
    // these rows to find a task's users.
    this.__insertionAdapterOfJoinTaskUser = new EntityInsertionAdapter<JoinTaskUser>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `JoinTaskUser` (`taskUuid`,`userUuid`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, JoinTaskUser value) {
        if (value.getTaskUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getTaskUuid());
        }
        if (value.getUserUuid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserUuid());
        }
      }
    };
    // Update adapter for Task; created but not kept.
    new EntityDeletionOrUpdateAdapter<Task>(__db) {
      @Override
      public String createQuery() {
        // Sets all 15 columns, then matches the row by taskUuid in the 16th placeholder. OR ABORT
        // makes a constraint violation abort this statement instead of replacing rows.
        return "UPDATE OR ABORT `Task` SET `taskUuid` = ?,`title` = ?,`description` = ?,`dueDate` = ?,`dueTime` = ?,`taskState` = ?,`createdAt` = ?,`updatedAt` = ?,`channelUuid` = ?,`role` = ?,`attachments` = ?,`responsibleUserUuid` = ?,`responsibleUserUuids` = ?,`userUuid` = ?,`location` = ? WHERE `taskUuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Task value) {
        if (value.getTaskUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getTaskUuid());
        }
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDescription());
        }
        final Long _tmp;
        _tmp = __dateTypeConverter.toTimestamp(value.getDueDate());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __dateTypeConverter.toTimestamp(value.getDueTime());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __taskStateConverter.convert(value.getTaskState());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __dateTypeConverter.toTimestamp(value.getCreatedAt());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = __dateTypeConverter.toTimestamp(value.getUpdatedAt());
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_4);
        }
        if (value.getChannelUuid() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getChannelUuid());
        }
        final String _tmp_5;
        _tmp_5 = __channelFollowerRoleConverter.convert(value.getRole());
        if (_tmp_5 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __attachmentsConverter.listToString(value.getAttachments());
        if (_tmp_6 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_6);
        }
        if (value.getResponsibleUserUuid() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getResponsibleUserUuid());
        }
        final String _tmp_7;
        _tmp_7 = __jsonArrayConverter.toTimestamp(value.getResponsibleUserUuids());
        if (_tmp_7 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_7);
        }
        if (value.getUserUuid() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getUserUuid());
        }
        final String _tmp_8;
        _tmp_8 = __locationConverter.locationToString(value.getLocation());
        if (_tmp_8 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_8);
        }
        // Index 16 binds the WHERE key, so the row updated is the one whose taskUuid equals the
        // task's current uuid.
        if (value.getTaskUuid() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getTaskUuid());
        }
      }
    };
    // Deletes every task whose channelUuid matches the one bound argument.
    this.__deleteStatementOfTasksByChannel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Task where channelUuid = ?";
        return _query;
      }
    };
    // Deletes at most the rows whose userUuid matches; linked persona or link rows are not touched
    // by this statement.
    this.__deleteStatementOfUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from User where userUuid = ?";
        return _query;
      }
    };
    // Content delete statement; created but not kept.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Limits deletion to Content rows with contentType 'task' and the given taskUuid.
        final String _query = "delete from Content where contentType = 'task' and taskUuid = ?";
        return _query;
      }
    };
    // Removes all link rows for a task, so the task's user list can be rewritten from scratch
    // afterwards.
    this.__deleteStatementOfJoinTasksForTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from JoinTaskUser where taskUuid = ?";
        return _query;
      }
    };
  }

  @Override
  public void saveTask(final Task task) {
    // Room check that the blocking write is not being issued from inside an open coroutine-based
    // transaction on another thread.
    __db.assertNotSuspendingTransaction();
    // If insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
    // block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTask.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveAttachment(final Attachment attachment) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same begin, mark-successful, end pattern as saveTask, applied to one Attachment row.
      __insertionAdapterOfAttachment.insert(attachment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void savePersona(final Persona persona) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A Persona with an existing uuid replaces the stored row because of the OR REPLACE insert.
      __insertionAdapterOfPersona.insert(persona);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A User with an existing key replaces the stored row, including a deleted flag of 0 or 1.
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveJoinTaskUser(final JoinTaskUser joinTaskUser) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each call writes one link; a task with several users needs one call per user.
      __insertionAdapterOfJoinTaskUser.insert(joinTaskUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUser(final String uuid) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only after
    // endTransaction in the finally block, so it is returned for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __deleteStatementOfUser.acquire();
    int _argIndex = 1;
    // A null uuid binds NULL. In SQL, userUuid = NULL is never true, so deleteUser(null) deletes
    // nothing.
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; the count is ignored, so deleting
      // a missing user is silent.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteStatementOfUser.release(_stmt);
    }
  }

  @Override
  public void deleteChannelTasks(final String channelId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteStatementOfTasksByChannel.acquire();
    int _argIndex = 1;
    // A null channel id binds NULL and matches no rows; for example, tasks with a NULL channelUuid
    // are not removed by deleteChannelTasks(null).
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteStatementOfTasksByChannel.release(_stmt);
    }
  }

  @Override
  public void deleteJoinTasksForTask(final String taskUuid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteStatementOfJoinTasksForTask.acquire();
    int _argIndex = 1;
    // As with the other deletes, a null taskUuid deletes no link rows because the comparison with
    // NULL never holds.
    if (taskUuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, taskUuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __deleteStatementOfJoinTasksForTask.release(_stmt);
    }
  }

  @Override
  public LiveData<TaskView> observeTask(final String taskUuid) {
    // limit 1 guarantees at most one row. The code below relies on that by reading only the first
    // row into the result.
    final String _sql = "select * from Task where taskUuid = ? limit 1";
    // The query object comes from Room's pool with room for one argument. It is bound once here
    // and reused on every LiveData re-run until finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskUuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskUuid);
    }
    // A change to any of these six tables re-runs the Callable. Persona, JoinGroupUser and Group
    // are listed because the nested fetch methods read them. The false flag means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Persona","JoinGroupUser","Group","User","JoinTaskUser","Task"}, false, new Callable<TaskView>() {
      @Override
      public TaskView call() throws JSONException {
        // The cursor is walked twice, so it must support moving back to before the first row; it
        // is closed in the finally block on every path, including a thrown exception.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // getColumnIndexOrThrow fails fast if a column is missing. For that reason, unlike in
          // the fetch methods, no -1 checks guard the reads below.
          final int _cursorIndexOfTaskUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "taskUuid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfDueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueTime");
          final int _cursorIndexOfTaskState = CursorUtil.getColumnIndexOrThrow(_cursor, "taskState");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfChannelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "channelUuid");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfAttachments = CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfResponsibleUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "responsibleUserUuid");
          final int _cursorIndexOfResponsibleUserUuids = CursorUtil.getColumnIndexOrThrow(_cursor, "responsibleUserUuids");
          final int _cursorIndexOfUserUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "userUuid");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          // Two maps gather keys in the first pass. The first is keyed by the task's own userUuid
          // and the second by taskUuid, and each later receives UserView entries from a batch
          // query.
          final ArrayMap<String, ArrayList<UserView>> _collectionUsers = new ArrayMap<String, ArrayList<UserView>>();
          final ArrayMap<String, ArrayList<UserView>> _collectionTasks = new ArrayMap<String, ArrayList<UserView>>();
          // First pass: registers one empty list per distinct non-null key. Rows with a null key
          // get no entry and later fall back to a fresh empty list.
          while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfUserUuid)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfUserUuid);
              ArrayList<UserView> _tmp = _collectionUsers.get(_tmpKey);
              if (_tmp == null) {
                _tmp = new ArrayList<UserView>();
                _collectionUsers.put(_tmpKey, _tmp);
              }
            }
            if (!_cursor.isNull(_cursorIndexOfTaskUuid)) {
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfTaskUuid);
              ArrayList<UserView> _tmp_1 = _collectionTasks.get(_tmpKey_1);
              if (_tmp_1 == null) {
                _tmp_1 = new ArrayList<UserView>();
                _collectionTasks.put(_tmpKey_1, _tmp_1);
              }
            }
          }
          // Rewinds to before the first row so that moveToFirst below reads the task after the
          // related rows are loaded.
          _cursor.moveToPosition(-1);
          // Loads User rows whose userUuid equals the task's userUuid into _collectionUsers,
          // filling the lists in place.
          __fetchRelationshipUsers(_collectionUsers);
          // Loads users linked to the task through JoinTaskUser rows into the lists in
          // _collectionTasks.
          __fetchRelationshipTaskUsers(_collectionTasks);
          final TaskView _result;
          // No matching row gives a null result, so observers receive null when no task has that
          // uuid.
          if (_cursor.moveToFirst()) {
            final Task _tmpTask;
            // A Task object is built only if at least one column is non-null. A row of all NULLs
            // yields a TaskView whose task is null.
            if (!(_cursor.isNull(_cursorIndexOfTaskUuid) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfDueDate) && _cursor.isNull(_cursorIndexOfDueTime) && _cursor.isNull(_cursorIndexOfTaskState) && _cursor.isNull(_cursorIndexOfCreatedAt) && _cursor.isNull(_cursorIndexOfUpdatedAt) && _cursor.isNull(_cursorIndexOfChannelUuid) && _cursor.isNull(_cursorIndexOfRole) && _cursor.isNull(_cursorIndexOfAttachments) && _cursor.isNull(_cursorIndexOfResponsibleUserUuid) && _cursor.isNull(_cursorIndexOfResponsibleUserUuids) && _cursor.isNull(_cursorIndexOfUserUuid) && _cursor.isNull(_cursorIndexOfLocation))) {
              _tmpTask = new Task();
              _tmpTask.setTaskUuid(_cursor.getString(_cursorIndexOfTaskUuid));
              _tmpTask.setTitle(_cursor.getString(_cursorIndexOfTitle));
              _tmpTask.setDescription(_cursor.getString(_cursorIndexOfDescription));
              final Long _tmp_2;
              // NULL timestamps become null Longs before conversion; a plain getLong would turn
              // them into 0 instead.
              if (_cursor.isNull(_cursorIndexOfDueDate)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfDueDate);
              }
              _tmpTask.setDueDate(__dateTypeConverter.toDate(_tmp_2));
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfDueTime)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfDueTime);
              }
              _tmpTask.setDueTime(__dateTypeConverter.toDate(_tmp_3));
              final String _tmp_4;
              // getString returns null for a NULL column, and that null is passed to the converter
              // unchanged.
              _tmp_4 = _cursor.getString(_cursorIndexOfTaskState);
              _tmpTask.setTaskState(__taskStateConverter.convert(_tmp_4));
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _tmpTask.setCreatedAt(__dateTypeConverter.toDate(_tmp_5));
              final Long _tmp_6;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _tmpTask.setUpdatedAt(__dateTypeConverter.toDate(_tmp_6));
              _tmpTask.setChannelUuid(_cursor.getString(_cursorIndexOfChannelUuid));
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfRole);
              _tmpTask.setRole(__channelFollowerRoleConverter.convert(_tmp_7));
              final String _tmp_8;
              _tmp_8 = _cursor.getString(_cursorIndexOfAttachments);
              _tmpTask.setAttachments(__attachmentsConverter.stringToList(_tmp_8));
              _tmpTask.setResponsibleUserUuid(_cursor.getString(_cursorIndexOfResponsibleUserUuid));
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfResponsibleUserUuids);
              // Reads the stored string form of responsibleUserUuids back into its list through
              // the toDate method of the JSON array converter.
              _tmpTask.setResponsibleUserUuids(__jsonArrayConverter.toDate(_tmp_9));
              _tmpTask.setUserUuid(_cursor.getString(_cursorIndexOfUserUuid));
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfLocation);
              _tmpTask.setLocation(__locationConverter.stringToLocation(_tmp_10));
            } else {
              _tmpTask = null;
            }
            // Looks up the list filled in by the users fetch. A null userUuid or a missing entry
            // falls back to an empty list, so TaskView always receives a non-null list.
            ArrayList<UserView> _tmpUsersCollection = null;
            if (!_cursor.isNull(_cursorIndexOfUserUuid)) {
              final String _tmpKey_2 = _cursor.getString(_cursorIndexOfUserUuid);
              _tmpUsersCollection = _collectionUsers.get(_tmpKey_2);
            }
            if (_tmpUsersCollection == null) {
              _tmpUsersCollection = new ArrayList<UserView>();
            }
            // The same lookup for the linked-users list, keyed by taskUuid; for example, a task
            // with no JoinTaskUser rows gets an empty list.
            ArrayList<UserView> _tmpTasksCollection = null;
            if (!_cursor.isNull(_cursorIndexOfTaskUuid)) {
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfTaskUuid);
              _tmpTasksCollection = _collectionTasks.get(_tmpKey_3);
            }
            if (_tmpTasksCollection == null) {
              _tmpTasksCollection = new ArrayList<UserView>();
            }
            _result = new TaskView(_tmpTask,_tmpUsersCollection,_tmpTasksCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query to Room when the Callable is finalized, which ties the release to
      // the LiveData's lifetime.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fills each list in _map, keyed by userUuid, with one UserView per matching User row, including
   * that user's personas and groups. The caller owns the lists; this method only appends to them.
   */
  public final void __fetchRelationshipUsers(
      final ArrayMap<String, ArrayList<UserView>> _map) {
    final Set<String> __mapKeys = _map.keySet();
    // No keys means no query at all, which avoids building an empty IN () clause.
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Query in chunks of at most 999 keys.
    if (_map.size() > 999) {
      // Splits large key sets because SQLite limits bound parameters, traditionally to 999. With
      // 2500 keys, the loop recurses on 999, then 999, then the 502 left after the loop. Each
      // chunk holds the caller's own list objects, so results land in _map.
      ArrayMap<String, ArrayList<UserView>> _tmpMap = new ArrayMap<String, ArrayList<UserView>>(999);
      final int _mapSize = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _mapSize) {
        // ArrayMap allows index-based access, so keys and values are copied by position without
        // creating an iterator.
        _tmpMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipUsers(_tmpMap);
          _tmpMap = new ArrayMap<String, ArrayList<UserView>>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk; when the size is an exact multiple of 999, _tmpIndex is 0
      // here and nothing more runs.
      if (_tmpIndex > 0) {
        __fetchRelationshipUsers(_tmpMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the 13 User columns for every key in one IN query instead of one query per user.
    _stringBuilder.append("SELECT `userUuid`,`createdAt`,`updatedAt`,`country`,`role`,`active`,`invitedNumber`,`email`,`deleted`,`displayName`,`zaarkUserNumber`,`personaUuid`,`workspaceUuid` FROM `User` WHERE `userUuid` IN (");
    final int _inputSize = __mapKeys.size();
    // Appends one "?" per key, separated by commas; for example, 3 keys give "?,?,?" before the
    // closing parenthesis.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds keys in keySet iteration order, matching the placeholders one to one starting at index
    // 1.
    for (String _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // If the key column cannot be found, no row can be matched to a list, so the method returns
      // and the finally block still closes the cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "userUuid");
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
      // Nested maps for the second level: personas keyed by the user's personaUuid and groups
      // keyed by userUuid.
      final ArrayMap<String, ArrayList<Persona>> _collectionUserPersonas = new ArrayMap<String, ArrayList<Persona>>();
      final ArrayMap<String, ArrayList<Group>> _collectionUserGroups = new ArrayMap<String, ArrayList<Group>>();
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfPersonaUuid);
          ArrayList<Persona> _tmp = _collectionUserPersonas.get(_tmpKey);
          if (_tmp == null) {
            _tmp = new ArrayList<Persona>();
            _collectionUserPersonas.put(_tmpKey, _tmp);
          }
        }
        // Every row's userUuid gets a group list, even for a user with no groups, so the lookup in
        // the second pass finds an empty list instead of null.
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUserUuid);
        ArrayList<Group> _tmp_1 = _collectionUserGroups.get(_tmpKey_1);
        if (_tmp_1 == null) {
          _tmp_1 = new ArrayList<Group>();
          _collectionUserGroups.put(_tmpKey_1, _tmp_1);
        }
      }
      // Rewinds, then loads personas and groups for all gathered keys before the second pass needs
      // them.
      _cursor.moveToPosition(-1);
      __fetchRelationshipPersonas(_collectionUserPersonas);
      __fetchRelationshipUserGroups(_collectionUserGroups);
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_2 = _cursor.getString(_itemKeyIndex);
          // Rows whose key has no list in this map are skipped. When the map is a chunk, only that
          // chunk's users are attached.
          final ArrayList<UserView> _tmpRelation = _map.get(_tmpKey_2);
          if (_tmpRelation != null) {
            final User _tmpUser;
            // A User object is built unless every present column is NULL; absent columns, with
            // index -1, count as NULL here.
            if (!((_cursorIndexOfUserUuid == -1 || _cursor.isNull(_cursorIndexOfUserUuid)) && (_cursorIndexOfCreatedAt == -1 || _cursor.isNull(_cursorIndexOfCreatedAt)) && (_cursorIndexOfUpdatedAt == -1 || _cursor.isNull(_cursorIndexOfUpdatedAt)) && (_cursorIndexOfCountry == -1 || _cursor.isNull(_cursorIndexOfCountry)) && (_cursorIndexOfRole == -1 || _cursor.isNull(_cursorIndexOfRole)) && (_cursorIndexOfActive == -1 || _cursor.isNull(_cursorIndexOfActive)) && (_cursorIndexOfInvitedNumber == -1 || _cursor.isNull(_cursorIndexOfInvitedNumber)) && (_cursorIndexOfEmail == -1 || _cursor.isNull(_cursorIndexOfEmail)) && (_cursorIndexOfDeleted == -1 || _cursor.isNull(_cursorIndexOfDeleted)) && (_cursorIndexOfDisplayName == -1 || _cursor.isNull(_cursorIndexOfDisplayName)) && (_cursorIndexOfZaarkUserNumber == -1 || _cursor.isNull(_cursorIndexOfZaarkUserNumber)) && (_cursorIndexOfPersonaUuid == -1 || _cursor.isNull(_cursorIndexOfPersonaUuid)) && (_cursorIndexOfWorkspaceUuid == -1 || _cursor.isNull(_cursorIndexOfWorkspaceUuid)))) {
              _tmpUser = new User();
              if (_cursorIndexOfUserUuid != -1) {
                _tmpUser.setUserUuid(_cursor.getString(_cursorIndexOfUserUuid));
              }
              if (_cursorIndexOfCreatedAt != -1) {
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _tmpUser.setCreatedAt(__dateTypeConverter.toDate(_tmp_2));
              }
              if (_cursorIndexOfUpdatedAt != -1) {
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                _tmpUser.setUpdatedAt(__dateTypeConverter.toDate(_tmp_3));
              }
              if (_cursorIndexOfCountry != -1) {
                _tmpUser.setCountry(_cursor.getString(_cursorIndexOfCountry));
              }
              if (_cursorIndexOfRole != -1) {
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfRole);
                _tmpUser.setRole(__userRoleConverter.convert(_tmp_4));
              }
              if (_cursorIndexOfActive != -1) {
                final Integer _tmp_5;
                // Maps NULL to null, 0 to false and any other integer to true; for example, a
                // stored 2 reads back as true.
                if (_cursor.isNull(_cursorIndexOfActive)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
                }
                final Boolean _tmp_6;
                if (_tmp_5 == null) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _tmp_5 != 0;
                }
                _tmpUser.setActive(_tmp_6);
              }
              if (_cursorIndexOfInvitedNumber != -1) {
                _tmpUser.setInvitedNumber(_cursor.getString(_cursorIndexOfInvitedNumber));
              }
              if (_cursorIndexOfEmail != -1) {
                _tmpUser.setEmail(_cursor.getString(_cursorIndexOfEmail));
              }
              if (_cursorIndexOfDeleted != -1) {
                final boolean _tmp_7;
                final int _tmp_8;
                // deleted is read without a null check, and getInt on a NULL column yields 0, so
                // it reads back as false.
                _tmp_8 = _cursor.getInt(_cursorIndexOfDeleted);
                _tmp_7 = _tmp_8 != 0;
                _tmpUser.setDeleted(_tmp_7);
              }
              if (_cursorIndexOfDisplayName != -1) {
                _tmpUser.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
              }
              if (_cursorIndexOfZaarkUserNumber != -1) {
                _tmpUser.setZaarkUserNumber(_cursor.getString(_cursorIndexOfZaarkUserNumber));
              }
              if (_cursorIndexOfPersonaUuid != -1) {
                _tmpUser.setPersonaUuid(_cursor.getString(_cursorIndexOfPersonaUuid));
              }
              if (_cursorIndexOfWorkspaceUuid != -1) {
                _tmpUser.setWorkspaceUuid(_cursor.getString(_cursorIndexOfWorkspaceUuid));
              }
            } else {
              _tmpUser = null;
            }
            // Personas are matched by the user's personaUuid, so a user with a NULL personaUuid
            // gets an empty persona list.
            ArrayList<Persona> _tmpUserPersonasCollection = null;
            if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfPersonaUuid);
              _tmpUserPersonasCollection = _collectionUserPersonas.get(_tmpKey_3);
            }
            if (_tmpUserPersonasCollection == null) {
              _tmpUserPersonasCollection = new ArrayList<Persona>();
            }
            ArrayList<Group> _tmpUserGroupsCollection = null;
            final String _tmpKey_4 = _cursor.getString(_cursorIndexOfUserUuid);
            _tmpUserGroupsCollection = _collectionUserGroups.get(_tmpKey_4);
            if (_tmpUserGroupsCollection == null) {
              _tmpUserGroupsCollection = new ArrayList<Group>();
            }
            // The user is assigned to the public field directly, while personas and groups go
            // through setters.
            final UserView _item_1 = new UserView();
            _item_1.user = _tmpUser;
            _item_1.setPersonas(_tmpUserPersonasCollection);
            _item_1.setUserGroups(_tmpUserGroupsCollection);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in _map, keyed by userUuid, with the Group rows that the user belongs to
   * through JoinGroupUser. It uses the same chunking as __fetchRelationshipUsers.
   */
  public final void __fetchRelationshipUserGroups(
      final ArrayMap<String, ArrayList<Group>> _map) {
    final Set<String> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Query in chunks of at most 999 keys.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<Group>> _tmpMap = new ArrayMap<String, ArrayList<Group>>(999);
      final int _mapSize = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _mapSize) {
        _tmpMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipUserGroups(_tmpMap);
          _tmpMap = new ArrayMap<String, ArrayList<Group>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipUserGroups(_tmpMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The inner join returns one row per membership. A user in three groups yields three rows and
    // three Group entries, and link rows whose group is missing from Group produce nothing.
    _stringBuilder.append("SELECT `Group`.`groupUuid` AS `groupUuid`,`Group`.`createdAt` AS `createdAt`,`Group`.`updatedAt` AS `updatedAt`,`Group`.`title` AS `title`,`Group`.`attachments` AS `attachments`,`Group`.`workspaceUuid` AS `workspaceUuid`,_junction.`userUuid` FROM `JoinGroupUser` AS _junction INNER JOIN `Group` ON (_junction.`groupUuid` = `Group`.`groupUuid`) WHERE _junction.`userUuid` IN (");
    final int _inputSize = __mapKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Reads a cursor that is walked only once, unlike the user fetches that rewind.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Column 6 holds the junction's userUuid.
      final int _itemKeyIndex = 6;
      // Group columns are looked up by their aliases. A result of -1 means the column is absent,
      // and the matching setter is skipped.
      final int _cursorIndexOfGroupUuid = CursorUtil.getColumnIndex(_cursor, "groupUuid");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndex(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndex(_cursor, "updatedAt");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
      final int _cursorIndexOfAttachments = CursorUtil.getColumnIndex(_cursor, "attachments");
      final int _cursorIndexOfWorkspaceUuid = CursorUtil.getColumnIndex(_cursor, "workspaceUuid");
      while (_cursor.moveToNext()) {
        // The key is read from the fixed junction column and used to find the target list; rows
        // for keys outside this map are ignored.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<Group> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          // Every matching row creates a Group; unlike the User reads, there is no all-NULL check
          // that would yield null.
          final Group _item_1 = new Group();
          if (_cursorIndexOfGroupUuid != -1) {
            _item_1.setGroupUuid(_cursor.getString(_cursorIndexOfGroupUuid));
          }
          if (_cursorIndexOfCreatedAt != -1) {
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            _item_1.setCreatedAt(__dateTypeConverter.toDate(_tmp));
          }
          if (_cursorIndexOfUpdatedAt != -1) {
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
            }
            _item_1.setUpdatedAt(__dateTypeConverter.toDate(_tmp_1));
          }
          if (_cursorIndexOfTitle != -1) {
            _item_1.setTitle(_cursor.getString(_cursorIndexOfTitle));
          }
          if (_cursorIndexOfAttachments != -1) {
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfAttachments);
            // Group attachments are decoded with the same list converter used when Task and
            // Persona attachments are written.
            _item_1.setAttachments(__attachmentsConverter.stringToList(_tmp_2));
          }
          if (_cursorIndexOfWorkspaceUuid != -1) {
            _item_1.setWorkspaceUuid(_cursor.getString(_cursorIndexOfWorkspaceUuid));
          }
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in _map, keyed by persona uuid, with the matching Persona rows. It uses the
   * same empty-input check and 999-key chunking as the other fetch methods.
   */
  public final void __fetchRelationshipPersonas(
      final ArrayMap<String, ArrayList<Persona>> _map) {
    final Set<String> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Query in chunks of at most 999 keys.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<Persona>> _tmpMap = new ArrayMap<String, ArrayList<Persona>>(999);
      final int _mapSize = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _mapSize) {
        _tmpMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipPersonas(_tmpMap);
          _tmpMap = new ArrayMap<String, ArrayList<Persona>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipPersonas(_tmpMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects the same 11 columns that the Persona adapter writes, filtered by uuid.
    _stringBuilder.append("SELECT `uuid`,`createdAt`,`updatedAt`,`phoneNumber`,`emailAddress`,`firstName`,`lastName`,`displayName`,`showContactDetails`,`accountUuid`,`attachments` FROM `Persona` WHERE `uuid` IN (");
    final int _inputSize = __mapKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Returns early if the uuid column is missing, because without it no row can be matched to a
      // list.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "uuid");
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
      while (_cursor.moveToNext()) {
        // Rows with a NULL uuid are skipped, since they cannot match any key in the map.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<Persona> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Persona _item_1 = new Persona();
            if (_cursorIndexOfUuid != -1) {
              _item_1.setUuid(_cursor.getString(_cursorIndexOfUuid));
            }
            if (_cursorIndexOfCreatedAt != -1) {
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
              }
              _item_1.setCreatedAt(__dateTypeConverter.toDate(_tmp));
            }
            if (_cursorIndexOfUpdatedAt != -1) {
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
              }
              _item_1.setUpdatedAt(__dateTypeConverter.toDate(_tmp_1));
            }
            if (_cursorIndexOfPhoneNumber != -1) {
              _item_1.setPhoneNumber(_cursor.getString(_cursorIndexOfPhoneNumber));
            }
            if (_cursorIndexOfEmailAddress != -1) {
              _item_1.setEmailAddress(_cursor.getString(_cursorIndexOfEmailAddress));
            }
            if (_cursorIndexOfFirstName != -1) {
              _item_1.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
            }
            if (_cursorIndexOfLastName != -1) {
              _item_1.setLastName(_cursor.getString(_cursorIndexOfLastName));
            }
            if (_cursorIndexOfDisplayName != -1) {
              _item_1.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
            }
            // showContactDetails is read back in its three states: NULL gives null, 0 gives false
            // and any other value gives true.
            if (_cursorIndexOfShowContactDetails != -1) {
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfShowContactDetails)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfShowContactDetails);
              }
              final Boolean _tmp_3;
              if (_tmp_2 == null) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _tmp_2 != 0;
              }
              _item_1.setShowContactDetails(_tmp_3);
            }
            if (_cursorIndexOfAccountUuid != -1) {
              _item_1.setAccountUuid(_cursor.getString(_cursorIndexOfAccountUuid));
            }
            if (_cursorIndexOfAttachments != -1) {
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfAttachments);
              _item_1.setAttachments(__attachmentsConverter.stringToList(_tmp_4));
            }
            // Appends to the caller's list. A persona uuid shared by several users fills one list,
            // and every user with that uuid receives the same list object.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in _map, keyed by taskUuid, with a UserView for every User linked to that task
   * through JoinTaskUser, along with that user's personas and groups.
   */
  public final void __fetchRelationshipTaskUsers(
      final ArrayMap<String, ArrayList<UserView>> _map) {
    final Set<String> __mapKeys = _map.keySet();
    if (__mapKeys.isEmpty()) {
      return;
    }
    // Query in chunks of at most 999 keys.
    if (_map.size() > 999) {
      ArrayMap<String, ArrayList<UserView>> _tmpMap = new ArrayMap<String, ArrayList<UserView>>(999);
      final int _mapSize = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _mapSize) {
        _tmpMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipTaskUsers(_tmpMap);
          _tmpMap = new ArrayMap<String, ArrayList<UserView>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipTaskUsers(_tmpMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // One row is returned per task/user link. A task linked to two users adds two UserViews to its
    // list, and links to users missing from User are dropped by the inner join.
    _stringBuilder.append("SELECT `User`.`userUuid` AS `userUuid`,`User`.`createdAt` AS `createdAt`,`User`.`updatedAt` AS `updatedAt`,`User`.`country` AS `country`,`User`.`role` AS `role`,`User`.`active` AS `active`,`User`.`invitedNumber` AS `invitedNumber`,`User`.`email` AS `email`,`User`.`deleted` AS `deleted`,`User`.`displayName` AS `displayName`,`User`.`zaarkUserNumber` AS `zaarkUserNumber`,`User`.`personaUuid` AS `personaUuid`,`User`.`workspaceUuid` AS `workspaceUuid`,_junction.`taskUuid` FROM `JoinTaskUser` AS _junction INNER JOIN `User` ON (_junction.`userUuid` = `User`.`userUuid`) WHERE _junction.`taskUuid` IN (");
    final int _inputSize = __mapKeys.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeys) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // This cursor is walked twice, once to collect nested keys and once to build UserViews, with a
    // rewind in between.
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      // Column 13 holds the junction's taskUuid.
      final int _itemKeyIndex = 13;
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
      final ArrayMap<String, ArrayList<Persona>> _collectionUserPersonas = new ArrayMap<String, ArrayList<Persona>>();
      final ArrayMap<String, ArrayList<Group>> _collectionUserGroups = new ArrayMap<String, ArrayList<Group>>();
      // First pass: collects persona and group keys for every linked user before any nested query
      // runs.
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfPersonaUuid);
          ArrayList<Persona> _tmp = _collectionUserPersonas.get(_tmpKey);
          if (_tmp == null) {
            _tmp = new ArrayList<Persona>();
            _collectionUserPersonas.put(_tmpKey, _tmp);
          }
        }
        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfUserUuid);
        ArrayList<Group> _tmp_1 = _collectionUserGroups.get(_tmpKey_1);
        if (_tmp_1 == null) {
          _tmp_1 = new ArrayList<Group>();
          _collectionUserGroups.put(_tmpKey_1, _tmp_1);
        }
      }
      // Nested data is loaded between the passes so that each UserView built below can be given
      // its lists at once.
      _cursor.moveToPosition(-1);
      __fetchRelationshipPersonas(_collectionUserPersonas);
      __fetchRelationshipUserGroups(_collectionUserGroups);
      while (_cursor.moveToNext()) {
        // Rows with a NULL junction taskUuid are skipped, and keys outside this chunk find no list
        // and are skipped too.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey_2 = _cursor.getString(_itemKeyIndex);
          final ArrayList<UserView> _tmpRelation = _map.get(_tmpKey_2);
          if (_tmpRelation != null) {
            final User _tmpUser;
            // The same all-NULL rule as in __fetchRelationshipUsers: only a row with no non-NULL
            // User column yields a null user.
            if (!((_cursorIndexOfUserUuid == -1 || _cursor.isNull(_cursorIndexOfUserUuid)) && (_cursorIndexOfCreatedAt == -1 || _cursor.isNull(_cursorIndexOfCreatedAt)) && (_cursorIndexOfUpdatedAt == -1 || _cursor.isNull(_cursorIndexOfUpdatedAt)) && (_cursorIndexOfCountry == -1 || _cursor.isNull(_cursorIndexOfCountry)) && (_cursorIndexOfRole == -1 || _cursor.isNull(_cursorIndexOfRole)) && (_cursorIndexOfActive == -1 || _cursor.isNull(_cursorIndexOfActive)) && (_cursorIndexOfInvitedNumber == -1 || _cursor.isNull(_cursorIndexOfInvitedNumber)) && (_cursorIndexOfEmail == -1 || _cursor.isNull(_cursorIndexOfEmail)) && (_cursorIndexOfDeleted == -1 || _cursor.isNull(_cursorIndexOfDeleted)) && (_cursorIndexOfDisplayName == -1 || _cursor.isNull(_cursorIndexOfDisplayName)) && (_cursorIndexOfZaarkUserNumber == -1 || _cursor.isNull(_cursorIndexOfZaarkUserNumber)) && (_cursorIndexOfPersonaUuid == -1 || _cursor.isNull(_cursorIndexOfPersonaUuid)) && (_cursorIndexOfWorkspaceUuid == -1 || _cursor.isNull(_cursorIndexOfWorkspaceUuid)))) {
              _tmpUser = new User();
              if (_cursorIndexOfUserUuid != -1) {
                _tmpUser.setUserUuid(_cursor.getString(_cursorIndexOfUserUuid));
              }
              if (_cursorIndexOfCreatedAt != -1) {
                final Long _tmp_2;
                if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedAt);
                }
                _tmpUser.setCreatedAt(__dateTypeConverter.toDate(_tmp_2));
              }
              if (_cursorIndexOfUpdatedAt != -1) {
                final Long _tmp_3;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                _tmpUser.setUpdatedAt(__dateTypeConverter.toDate(_tmp_3));
              }
              if (_cursorIndexOfCountry != -1) {
                _tmpUser.setCountry(_cursor.getString(_cursorIndexOfCountry));
              }
              if (_cursorIndexOfRole != -1) {
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfRole);
                _tmpUser.setRole(__userRoleConverter.convert(_tmp_4));
              }
              if (_cursorIndexOfActive != -1) {
                final Integer _tmp_5;
                if (_cursor.isNull(_cursorIndexOfActive)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = _cursor.getInt(_cursorIndexOfActive);
                }
                final Boolean _tmp_6;
                if (_tmp_5 == null) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = _tmp_5 != 0;
                }
                _tmpUser.setActive(_tmp_6);
              }
              if (_cursorIndexOfInvitedNumber != -1) {
                _tmpUser.setInvitedNumber(_cursor.getString(_cursorIndexOfInvitedNumber));
              }
              if (_cursorIndexOfEmail != -1) {
                _tmpUser.setEmail(_cursor.getString(_cursorIndexOfEmail));
              }
              if (_cursorIndexOfDeleted != -1) {
                final boolean _tmp_7;
                final int _tmp_8;
                // NULL in deleted reads as 0 through getInt, so it becomes false.
                _tmp_8 = _cursor.getInt(_cursorIndexOfDeleted);
                _tmp_7 = _tmp_8 != 0;
                _tmpUser.setDeleted(_tmp_7);
              }
              if (_cursorIndexOfDisplayName != -1) {
                _tmpUser.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
              }
              if (_cursorIndexOfZaarkUserNumber != -1) {
                _tmpUser.setZaarkUserNumber(_cursor.getString(_cursorIndexOfZaarkUserNumber));
              }
              if (_cursorIndexOfPersonaUuid != -1) {
                _tmpUser.setPersonaUuid(_cursor.getString(_cursorIndexOfPersonaUuid));
              }
              if (_cursorIndexOfWorkspaceUuid != -1) {
                _tmpUser.setWorkspaceUuid(_cursor.getString(_cursorIndexOfWorkspaceUuid));
              }
            } else {
              _tmpUser = null;
            }
            ArrayList<Persona> _tmpUserPersonasCollection = null;
            if (!_cursor.isNull(_cursorIndexOfPersonaUuid)) {
              final String _tmpKey_3 = _cursor.getString(_cursorIndexOfPersonaUuid);
              _tmpUserPersonasCollection = _collectionUserPersonas.get(_tmpKey_3);
            }
            if (_tmpUserPersonasCollection == null) {
              _tmpUserPersonasCollection = new ArrayList<Persona>();
            }
            ArrayList<Group> _tmpUserGroupsCollection = null;
            // The group list is looked up by the user's uuid; a user with no memberships gets a
            // new empty list.
            final String _tmpKey_4 = _cursor.getString(_cursorIndexOfUserUuid);
            _tmpUserGroupsCollection = _collectionUserGroups.get(_tmpKey_4);
            if (_tmpUserGroupsCollection == null) {
              _tmpUserGroupsCollection = new ArrayList<Group>();
            }
            // Each link row becomes its own UserView, so a user linked to the task twice would
            // appear twice in the list.
            final UserView _item_1 = new UserView();
            _item_1.user = _tmpUser;
            _item_1.setPersonas(_tmpUserPersonasCollection);
            _item_1.setUserGroups(_tmpUserGroupsCollection);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Opens one outer transaction around the helper. Any save or delete that the helper runs through
   * this DAO nests inside it, so a failure anywhere rolls back every write of the call.
   */
  @Override
  public void saveTaskForChannel(final Task task, final String channelUuid) {
    __db.beginTransaction();
    try {
      // The helper receives this DAO and the channel uuid. It runs on the caller's thread, and the
      // transaction is ended in finally even if it throws.
      TaskUserSaver.TaskUserSaverHelper.saveTaskWithUsers(this, task, channelUuid);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Saves a list of tasks under one transaction, so a failure part-way leaves none of the batch
   * written.
   */
  @Override
  public void saveTaskBatch(final List<Task> tasks, final boolean fromRefresh,
      final String channelUuid) {
    __db.beginTransaction();
    try {
      // fromRefresh and channelUuid are passed to the helper unchanged; this method adds only the
      // transaction around it.
      TaskUserSaver.TaskUserSaverHelper.saveTasksWithUsers(this, tasks, fromRefresh, channelUuid);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the helper's user-and-persona save in one transaction, so the user row and its persona
   * are committed together or not at all.
   */
  @Override
  public void saveUserRecord(final User user) {
    __db.beginTransaction();
    try {
      TaskUserSaver.TaskUserSaverHelper.saveUserWithPersona(this, user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
