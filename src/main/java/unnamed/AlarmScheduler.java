/*
 * Keeps one AlarmManager alarm per work spec, with the alarm's request code stored as a
 * SystemIdInfo row in the WorkManager database. scheduleAlarm reuses the stored id, or allocates
 * and stores a new one. It cancels any alarm already set under a reused id, then calls setAlarm.
 * cancelAndRemoveAlarm cancels the alarm and deletes the row. cancelAlarm and setAlarm build the
 * same intent from the work spec id and pass the same id as request code, so the PendingIntent
 * from one matches the other.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.systemalarm.CommandHandler;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;

/**
 * A scheduler which uses {@link AlarmManager}.
 */
public class AlarmScheduler {
    public static final String TAG = TaggedLogger.buildTag("Alarms");

    public static void scheduleAlarm(Context context,
                                     WorkManagerImpl workManager,
                                     String workSpecId,
                                     long triggerAt) {
        WorkDatabase workDatabase = workManager.getWorkDatabase();
        SystemIdInfoDao dao = workDatabase.systemIdInfoDao();
        SystemIdInfo info = dao.getSystemIdInfo(workSpecId);
        // The generator is only built when no row exists, so a new id is drawn only for a work
        // spec seen for the first time.
        int alarmId = info != null ? (info.systemId) : (new IdGenerator(workDatabase).nextAlarmManagerId());
        if (info != null) {
            // A known id may already have a live alarm, which is cancelled before the new one is
            // set.
            cancelAlarm(context, workSpecId, alarmId);
        } else {
            SystemIdInfo systemIdInfo = new SystemIdInfo(workSpecId, alarmId);
            dao.insertSystemIdInfo(systemIdInfo);
        }
        setAlarm(context, workSpecId, alarmId, triggerAt);
    }

    public static void cancelAndRemoveAlarm(Context context,
                                            WorkManagerImpl workManager,
                                            String workSpecId) {
        SystemIdInfoDao dao = workManager.getWorkDatabase().systemIdInfoDao();
        SystemIdInfo info = dao.getSystemIdInfo(workSpecId);
        // With no stored id there is nothing to cancel or remove, and the call does nothing.
        if (info != null) {
            cancelAlarm(context, workSpecId, info.systemId);
            TaggedLogger.getInstance().debug(TAG,
                    String.format("Removing SystemIdInfo for workSpecId (%s)", workSpecId)
            );
            dao.removeSystemIdInfo(workSpecId);
        }
    }

    public static void cancelAlarm(Context context, String workSpecId, int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = CommandHandler.createAlarmIntent(context, workSpecId);

        // FLAG_NO_CREATE returns null instead of creating a PendingIntent when none matches.
        // Cancelling an alarm that was never set therefore creates nothing and logs nothing.
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, intent,
                PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null && alarmManager != null) {
            TaggedLogger.getInstance().debug(TAG,
                    String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId, alarmId)
            );
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void setAlarm(Context context, String workSpecId, int alarmId,
                                long triggerAt) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = CommandHandler.createAlarmIntent(context, workSpecId);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its extras with those
        // of the new intent.
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        if (alarmManager != null) {
            // From KitKat on, set() may deliver late, so setExact is used there. Both take
            // triggerAt as wall-clock milliseconds and wake the device.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            }
        }
    }
}
