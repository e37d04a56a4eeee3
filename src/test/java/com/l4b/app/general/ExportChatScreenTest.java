/*
 * Writes one text file into the exports directory, opens the export screen, and checks what its
 * select-all and done menu items send on. A plain Application stands in for the app, so none of
 * the app's start-up runs and no server is needed. The share comes back wrapped in a chooser
 * intent whose EXTRA_INTENT holds the real send.
 */
package com.l4b.app.general;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.latch.app.R;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.StorageDirectories;

/** The chat export screen lists the exported chats; selecting all and sharing hands them on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExportChatScreenTest {
    @Test
    public void exportedChatIsListedAndShared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The screen lists what it finds in this directory, so the file is written before the
        // activity is built.
        File chat = new File(StorageDirectories.getExportsDirectory(app), "Chat with Ann.txt");
        try (FileWriter writer = new FileWriter(chat)) {
            writer.write("Ann: see you at nine");
        }

        ExportChatActivity activity = Robolectric.buildActivity(ExportChatActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lv);
        // Only the one file written above is in the directory, so the list shows exactly one row.
        assertEquals(1, list.getAdapter().getCount());

        shadowOf(activity).clickMenuItem(R.id.menu_select_all);
        shadowOf(activity).clickMenuItem(R.id.menu_done);

        // The started intent is the chooser, and the send it offers travels in its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> files = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        // The shared stream is the file's own file URI.
        assertEquals(Uri.fromFile(chat), files.get(0));
    }
}
