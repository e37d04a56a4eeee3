/*
 * Builds the app's folder tree on external storage and chooses unused names for export files. The
 * root folder is named after the app_name string; debug and exports folders sit under it, logs
 * under debug, and databases under exports. Each File getter creates missing folders through
 * ensureDirectory, which throws a RuntimeException when it cannot create one. The
 * create*DatabaseFile methods only choose a name and do not create the file.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import com.latch.app.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StorageDirectories {
    public static File createChatDatabaseFile(Context context) {
        // Starts at index 1 and counts up until a name is free, so if today's 001 and 002 files
        // exist, the 003 name is returned. Each pass recomputes the folder and date stamp.
        int i = 1;
        while (true) {
            File file = new File(getDatabaseDirectory(context) + File.separator + context.getString(R.string.file_name_chat_database, new Object[]{formatDateStamp(), formatIndex(i)}) + ".db");
            if (!file.exists()) {
                return file;
            }
            i++;
        }
    }

    public static File ensureDirectory(File file) {
        // An existing directory is returned unchanged; otherwise, a failed mkdirs, for example
        // because a regular file occupies the path, throws.
        if (file.exists() && file.isDirectory()) {
            return file;
        }
        if (!file.mkdirs()) {
            throw new RuntimeException("Unable to create folder " + file.toString());
        }
        return file;
    }

    public static String formatDateStamp() {
        // Today's date in the default time zone, written as eight digits.
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    public static String formatIndex(int index) {
        // Pads to at least three digits: 7 becomes "007", while 1234 stays "1234" and is not cut.
        return String.format("%03d", Integer.valueOf(index));
    }

    public static File getDatabaseDirectory(Context context) {
        File file = new File(getExportsDirectory(context) + File.separator + getDatabaseDirectoryName(context));
        ensureDirectory(file);
        return file;
    }

    public static String getDatabaseDirectoryName(Context context) {
        return context.getString(R.string.default_directory_name_exports_database);
    }

    /**
     * Returns only the path string and does not create folders, unlike the File getters.
     */
    public static String getSdkLogsPath() {
        return Environment.getExternalStorageDirectory() + File.separator + "ZaarkLog" + File.separator + "com.latch.app" + File.separator + "SdkLogs";
    }

    public static String getSipLogsPath() {
        return Environment.getExternalStorageDirectory() + File.separator + "ZaarkLog" + File.separator + "com.latch.app" + File.separator + "sip";
    }

    public static File getDebugDirectory(Context context) {
        File file = new File(getRootDirectory(context) + File.separator + getDebugDirectoryName(context));
        ensureDirectory(file);
        return file;
    }

    public static String getDebugDirectoryName(Context context) {
        return context.getString(R.string.default_directory_name_debug);
    }

    public static String getAppName(Context context) {
        return context.getString(R.string.app_name);
    }

    public static File getRootDirectory(Context context) {
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + getAppName(context));
        ensureDirectory(file);
        return file;
    }

    public static File getLogsDirectory(Context context) {
        File file = new File(getLogsPath(context));
        ensureDirectory(file);
        return file;
    }

    public static String getLogsPath(Context context) {
        // Calling getDebugDirectory here creates the debug folder as a side effect of building
        // this path.
        return getDebugDirectory(context) + File.separator + getLogsDirectoryName(context);
    }

    public static String getLogsDirectoryName(Context context) {
        return context.getString(R.string.default_directory_name_logs);
    }

    public static File getExportsDirectory(Context context) {
        File file = new File(getRootDirectory(context) + File.separator + getExportsDirectoryName(context));
        ensureDirectory(file);
        return file;
    }

    public static String getExportsDirectoryName(Context context) {
        return context.getString(R.string.default_directory_name_exports);
    }

    public static File createChannelDatabaseFile(Context context) {
        int i = 1;
        while (true) {
            // Same probing as the chat database file, but with the channel name resource.
            File file = new File(getDatabaseDirectory(context) + File.separator + context.getString(R.string.file_name_channel_database, new Object[]{formatDateStamp(), formatIndex(i)}) + ".db");
            if (!file.exists()) {
                return file;
            }
            i++;
        }
    }
}
