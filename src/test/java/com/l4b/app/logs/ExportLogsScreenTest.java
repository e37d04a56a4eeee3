package com.l4b.app.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.ListView;

import com.latch.app.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.FileLogger;
import unnamed.ListItemModel;
import unnamed.Logger2;
import unnamed.StorageDirectories;

/**
 * X5 and X4: what the app logs goes to the day's log file in the logs folder; the log export
 * screen lists that file, and selecting all and deleting removes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExportLogsScreenTest {
    @Test
    public void logFileIsListedAndDeleted() {
        Application app = RuntimeEnvironment.getApplication();
        FileLogger fileLogger = new FileLogger(StorageDirectories.getLogsDirectory(app), "test device");
        Logger2.install(fileLogger);
        Logger2.c("opened %s", "the chats tab");
        File logFile = fileLogger.currentFile();

        ExportLogs activity = Robolectric.buildActivity(ExportLogs.class).setup().get();
        ListView list = activity.findViewById(R.id.lv);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(logFile.getName(), ((ListItemModel.Item) list.getAdapter().getItem(0)).strings[0]);

        shadowOf(activity).clickMenuItem(R.id.menu_select_all);
        shadowOf(activity).clickMenuItem(R.id.menu_message_delete);

        assertFalse(logFile.exists());
        assertEquals(0, ((ListView) activity.findViewById(R.id.lv)).getAdapter().getCount());
    }
}
