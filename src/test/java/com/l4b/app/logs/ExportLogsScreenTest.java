/*
 * Runs the app's real start through sign-up into MainActivity so the app's file logger writes a
 * log file, then opens the log export screen. The test checks that the screen lists that one file
 * by name, and that select-all followed by delete removes both the file and its row.
 */
package com.l4b.app.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.ListView;

import com.l4b.app.MainActivity;
import com.l4b.app.ShadowLinkApplication;
import com.l4b.app.StartFlow;
import com.latch.app.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.FileLogger;
import unnamed.ListItemModel;
import unnamed.StorageDirectories;

/**
 * From the app's start (LinkApplication, through sign-up to MainActivity) what the app
 * logs goes to the day's log file in the logs folder; the log export screen lists that file, and selecting all and deleting removes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLinkApplication.class)
public class ExportLogsScreenTest {
    @After
    public void stop() {
        // The app's start began Koin's global context, which has to be stopped for the next test.
        GlobalContextExtKt.stopKoin();
    }

    @Test
    public void logFileIsListedAndDeleted() {
        // The result of the sign-up is passed on to open MainActivity.
        StartFlow.INSTANCE.open(MainActivity.class, StartFlow.INSTANCE.signUpAndPickWorkspace("+46700000801", "Ward 18"));
        Application app = RuntimeEnvironment.getApplication();
        // A FileLogger on the same logs directory gives the current file's path, which the app's
        // logger should already have created.
        File logFile = new FileLogger(StorageDirectories.getLogsDirectory(app), "").currentFile();
        assertTrue(logFile.exists());

        ExportLogs activity = Robolectric.buildActivity(ExportLogs.class).setup().get();
        ListView list = activity.findViewById(R.id.lv);
        // The logs directory holds only that day's file, so the list has exactly one row.
        assertEquals(1, list.getAdapter().getCount());
        // An item's first string is the file name it shows.
        assertEquals(logFile.getName(), ((ListItemModel.Item) list.getAdapter().getItem(0)).strings[0]);

        shadowOf(activity).clickMenuItem(R.id.menu_select_all);
        shadowOf(activity).clickMenuItem(R.id.menu_message_delete);

        // Delete removes the file from disk, not only from the list.
        assertFalse(logFile.exists());
        // The list is looked up again and shows no rows after the delete.
        assertEquals(0, ((ListView) activity.findViewById(R.id.lv)).getAdapter().getCount());
    }
}
