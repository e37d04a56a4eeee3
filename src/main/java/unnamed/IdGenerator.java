/*
 * Hands out increasing integer IDs kept as long values in the WorkDatabase Preference table.
 * migrateIds copies the counters from an older SharedPreferences file into that table. nextId
 * reads a key, stores its successor and returns the old value within one transaction. The two
 * public getters wrap nextId under a class-wide lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.impl.WorkDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Generates job scheduler and alarm manager IDs.
 */
public class IdGenerator {

    public final WorkDatabase workDatabase;

    public IdGenerator(@NonNull WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }

    public static void migrateIds(
            @NonNull Context context,
            @NonNull SupportSQLiteDatabase db) {

        SharedPreferences preferences = context.getSharedPreferences(
                "androidx.work.util.id",
                Context.MODE_PRIVATE);

        // Runs only if at least one old key exists, and a missing one is copied as 0. The old file
        // is then cleared, so a later call finds no keys and skips the copy.
        if (preferences.contains("next_job_scheduler_id")
                || preferences.contains("next_alarm_manager_id")) {

            int nextJobId = preferences.getInt("next_job_scheduler_id", 0);
            int nextAlarmId = preferences.getInt("next_alarm_manager_id", 0);

            // Insert records to the new preferences db
            db.beginTransaction();
            try {
                db.execSQL("INSERT OR REPLACE INTO `Preference` "
                                + "(`key`, `long_value`) VALUES (@key, @long_value)",
                        new Object[]{"next_job_scheduler_id", nextJobId});
                db.execSQL("INSERT OR REPLACE INTO `Preference` "
                                + "(`key`, `long_value`) VALUES (@key, @long_value)",
                        new Object[]{"next_alarm_manager_id", nextAlarmId});
                preferences.edit().clear().apply();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }

    public int nextJobSchedulerId(int lowest, int highest) {
        // Locking on the class rather than the instance serialises IDs across every IdGenerator in
        // the process.
        synchronized (IdGenerator.class) {
            int id = nextId("next_job_scheduler_id");
            if (id >= lowest && id <= highest) {
                return id;
            } else {
                // Out of range means restarting at lowest. Example with lowest 10, highest 20 and
                // stored 25: nextId returns 25 and stores 26, then this branch returns 10 and
                // stores 11.
                id = lowest;
                storeId("next_job_scheduler_id", id + 1);
                return id;
            }
        }
    }

    public int nextAlarmManagerId() {
        synchronized (IdGenerator.class) {
            return nextId("next_alarm_manager_id");
        }
    }

    public final int nextId(@NonNull String key) {
        // An absent key starts at 0, so the first ID handed out is 0 and 1 is stored.
        int nextId = 0;
        workDatabase.beginTransaction();
        try {
            Long value = workDatabase.preferenceDao().getLongValue(key);
            if (value != null) {
                nextId = value.intValue();
            }
            // Wrap around to 0 once Integer.MAX_VALUE is reached.
            storeId(key, nextId == Integer.MAX_VALUE ? 0 : nextId + 1);
            workDatabase.setTransactionSuccessful();
            return nextId;
        } finally {
            workDatabase.endTransaction();
        }
    }

    public final void storeId(@NonNull String key, int value) {
        workDatabase.preferenceDao().insertPreference(new StringLongKey(key, value));
    }
}
