/*
 * Copies app databases from the app's private databases folder into numbered export files, and
 * also supplies date formats and a foreground-process check. Each import method resolves its
 * source under the data directory and asks StorageDirectories for an unused destination name. It
 * then streams the bytes across with FileChannel.transferFrom. Exceptions inside the try are
 * logged through Logger2 and swallowed, so the caller gets no sign that a copy failed.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.List;

public class AppDatabaseUtils {
    /**
     * Returns a new instance on every call, because SimpleDateFormat keeps mutable state and is
     * not safe to share across threads.
     */
    public static SimpleDateFormat createDateTimeFormat() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm");
    }

    public static void importEncryptedChatDatabase(Context context) {
        try {
            // If the databases folder cannot be listed, listFiles returns null and the loop throws
            // a NullPointerException, which the catch below only logs.
            for (File file : new File(Environment.getDataDirectory(), "/data/" + context.getApplicationInfo().packageName + "/databases").listFiles()) {
                // Only the first matching file is copied, because the return after the copy ends
                // the loop.
                if (file.getName().startsWith("enc_zkim_")) {
                    File createChatDatabaseFile = StorageDirectories.createChatDatabaseFile(context);
                    try (FileChannel channel = new FileInputStream(file).getChannel();
                         FileChannel channel2 = new FileOutputStream(createChatDatabaseFile).getChannel()) {
                        // Copies the whole source, from position 0 for channel.size() bytes;
                        // try-with-resources closes both channels, even when the copy throws.
                        channel2.transferFrom(channel, 0L, channel.size());
                    }
                    return;
                }
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    public static void importChannelDatabase(Context context, String databaseName) {
        // The destination is chosen before the try, so a RuntimeException from ensureDirectory
        // reaches the caller instead of being logged.
        File createChannelDatabaseFile = StorageDirectories.createChannelDatabaseFile(context);
        try {
            try (FileChannel channel = new FileInputStream(new File(Environment.getDataDirectory(), "/data/" + context.getApplicationInfo().packageName + "/databases/" + databaseName)).getChannel();
                 FileChannel channel2 = new FileOutputStream(createChannelDatabaseFile).getChannel()) {
                channel2.transferFrom(channel, 0L, channel.size());
            }
        } catch (Exception e) {
            Logger2.error(e);
        }
    }

    public static SimpleDateFormat createTimeFormat() {
        return new SimpleDateFormat("HH:mm");
    }

    public static boolean isProcessRunning(Context context, String processName) {
        // The string "activity" is the ACTIVITY_SERVICE name; getRunningAppProcesses can return
        // null, and that case is treated as not running.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }
        // 100 is the foreground importance level.
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcesses) {
            // A matching process that is running below foreground importance still yields false.
            if (runningAppProcessInfo.importance == 100 && runningAppProcessInfo.processName.equals(processName)) {
                return true;
            }
        }
        return false;
    }
}
