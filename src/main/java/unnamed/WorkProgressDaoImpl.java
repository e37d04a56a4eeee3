/*
 * Runs deletes on the WorkProgress table through a Room database. Each of the two delete
 * statements is compiled once as a shared statement. Each delete method checks that it is not
 * inside a suspending transaction, acquires its statement, binds any argument and runs it in its
 * own transaction, then ends the transaction and releases the statement in a finally block. The
 * constructor also builds an insertion adapter that writes a spec id and serialized progress with
 * INSERT OR REPLACE.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Data;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkProgressDao;

public final class WorkProgressDaoImpl implements WorkProgressDao {
   public final RoomDatabase __db;
   public final SharedSQLiteStatement __preparedStmtOfDeleteByIdStatement;
   public final SharedSQLiteStatement __preparedStmtOfDeleteAllStatement;

   public WorkProgressDaoImpl(RoomDatabase __db) {
      this.__db = __db;
      // When an inserted row conflicts with an existing one on a unique key, SQLite deletes the
      // old row and inserts the new one.
      new EntityInsertionAdapter<WorkProgress>(__db) {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, WorkProgress value) {
            String workSpecId = value.workSpecId;
            if (workSpecId == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, workSpecId);
            }

            // Progress Data is stored as a blob from Data.toBytes; a null result is written as SQL
            // NULL.
            byte[] progressBytes = Data.toBytes(value.progress);
            if (progressBytes == null) {
               statement.bindNull(2);
            } else {
               statement.bindBlob(2, progressBytes);
            }

         }
      };
      this.__preparedStmtOfDeleteByIdStatement = (SharedSQLiteStatement)(new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE from WorkProgress where work_spec_id=?";
         }
      });
      this.__preparedStmtOfDeleteAllStatement = (SharedSQLiteStatement)(new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM WorkProgress";
         }
      });
   }

   @Override
   public void deleteAll() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllStatement.acquire();
      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         // Reached only if the delete did not throw; otherwise endTransaction rolls the
         // transaction back.
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteAllStatement.release(_stmt);
      }

   }

   @Override
   public void deleteById(String workSpecId) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByIdStatement.acquire();
      // A null id binds SQL NULL, and work_spec_id = NULL is never true in SQL, so no row is
      // deleted.
      if (workSpecId == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, workSpecId);
      }

      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteByIdStatement.release(_stmt);
      }

   }
}
