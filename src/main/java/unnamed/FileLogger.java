/*
 * A log sink that appends each line to the file for the current day. The day is worked out anew on
 * every write, so lines written after midnight go to the next day's file. write is synchronized,
 * which also guards the two SimpleDateFormat fields, since SimpleDateFormat is not thread-safe. A
 * failed write is reported to Android's log and the line is dropped.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes the app's log to a file per day, LOG-yyyy-MM-dd.txt in the given folder (the files
 * ExportLogs lists and shares). A new file starts with the device description.
 */
public final class FileLogger implements Logger2.Sink {
    private final File directory;
    private final String deviceInfo;
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);

    public FileLogger(@NonNull File directory, @NonNull String deviceInfo) {
        this.directory = directory;
        this.deviceInfo = deviceInfo;
        // The result of mkdirs is ignored. If the folder can't be made, each later write fails
        // with an IOException and is only logged.
        directory.mkdirs();
    }

    @NonNull
    public File currentFile() {
        return new File(directory, "LOG-" + dayFormat.format(new Date()) + ".txt");
    }

    @Override
    public synchronized void write(int priority, @NonNull String message, @Nullable Throwable throwable) {
        File file = currentFile();
        // Checked before the FileWriter opens the file, because opening in append mode creates it.
        // A check made afterwards would never find the file new, and no file would get its device
        // header.
        boolean isNew = !file.exists();
        try (Writer writer = new FileWriter(file, true)) {
            if (isNew) {
                writer.write(deviceInfo + "\n");
            }
            writer.write(timeFormat.format(new Date()) + " " + level(priority) + " " + message + "\n");
        } catch (IOException e) {
            Log.w(Logger2.TAG, "Log file not written: " + e.getMessage());
        }
    }

    /**
     * Maps Android priorities to one letter. ASSERT and any unknown value fall through to E.
     */
    private static String level(int priority) {
        switch (priority) {
            case Log.VERBOSE: return "V";
            case Log.DEBUG: return "D";
            case Log.INFO: return "I";
            case Log.WARN: return "W";
            default: return "E";
        }
    }
}
