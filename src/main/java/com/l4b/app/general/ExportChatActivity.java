/*
 * Lets the user pick exported chat files and hand them to another app in one share intent.
 * onCreate fills chatFiles from the exports directory and connects the adapter. Row clicks flip a
 * file's selection flag. The menu either sets every flag at once or gathers the flagged files for
 * sharing. chatFiles is the state they share: the adapter draws from it, and sharing reads only
 * its flags.
 */
package com.l4b.app.general;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.l4b.app.analytics.AnalyticsHelper;
import com.latch.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AppPreferences;
import unnamed.ListItemModel;
import unnamed.ListItemAdapter;
import unnamed.StorageDirectories;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

/**
 * Lists every file in the exports directory with a checkbox and shares the checked ones. Each item
 * keeps the file name in strings[0], the absolute path in strings[1] and the selection in integers[1]: 1
 * for checked, -1 for unchecked.
 */
public class ExportChatActivity extends AppCompatActivity {
    public ArrayList<ListItemModel.Item> chatFiles;
    public ListItemAdapter exportAdapter;

    /**
     * Sets the selection flag of every item to value (1 or -1 from the menu), skipping items
     * already at that value. It then asks the adapter to redraw, so the checkboxes on screen
     * follow the list.
     */
    public final void setAllSelection(int value) {
        int i = 0;
        for (ListItemModel.Item item : this.chatFiles) {
            if (item.integers[1].intValue() != value) {
                item.integers[1] = value;
                this.chatFiles.set(i, item);
            }
            i++;
        }
        this.exportAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a SEND_MULTIPLE intent holding a file URI for each item whose flag is 1. With three
     * files of which two are checked, the stream extra carries two URIs. When nothing is checked,
     * no chooser opens and the error dialog is shown instead.
     */
    public final void shareChatFiles() {
        Intent shareIntent = new Intent("android.intent.action.SEND_MULTIPLE");
        shareIntent.setType("text/plain");
        shareIntent.putExtra("android.intent.extra.SUBJECT", "");
        ArrayList<Uri> files = new ArrayList<>();
        Iterator it = this.chatFiles.iterator();
        while (it.hasNext()) {
            ListItemModel.Item file = (ListItemModel.Item) it.next();
            if (file.integers[1].intValue() == 1) {
                files.add(Uri.fromFile(new File(file.strings[1])));
            }
        }
        if (files.size() > 0) {
            shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", files);
            startActivityForResult(Intent.createChooser(shareIntent, getString(R.string.export_chat_sending_email)), 1);
            return;
        }
        showExportError();
    }

    /**
     * The dialog is skipped while the activity is finishing, since it would have no live window to
     * attach to.
     */
    public final void showExportError() {
        if (!isFinishing()) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AppPreferences.instance.getAlertDialogStyle());
            alertDialog.setTitle(getString(R.string.error));
            alertDialog.setMessage(getString(R.string.menu_settings_export_chat_error));
            alertDialog.setPositiveButton(getString(R.string.ok), null);
            alertDialog.create().show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.export_chat_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.tb_export_chat);
        toolbar.setTitle(R.string.menu_settings_export_chat_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((TextView) findViewById(R.id.tv_description)).setText(getString(R.string.menu_settings_export_chat_description));
        ListView exportList = (ListView) findViewById(R.id.lv);
        this.chatFiles = new ArrayList();
        int[][] viewMapping = {new int[]{R.id.tv_item, 0, 1}, new int[]{R.id.cb_edit, 3, 8}};
        String exportDir = StorageDirectories.getExportsDirectory(getApplicationContext()).getPath();
        if (exportDir == null) {
            finish();
            return;
        }
        // Each file becomes one item holding its name and absolute path, with the flag starting at
        // -1 so nothing is selected at first.
        for (File child : new File(exportDir).listFiles()) {
            this.chatFiles.add(new ListItemModel.Item(new String[]{child.getName(), child.getAbsolutePath()}, new Integer[]{0, -1}));
        }
        this.exportAdapter = new ListItemAdapter(this, R.layout.listview_child_checkbox, this.chatFiles, viewMapping, null);
        exportList.setAdapter(this.exportAdapter);
        exportList.setDivider(null);
        // 2 is ListView.CHOICE_MODE_MULTIPLE, which lets several rows be checked at once.
        exportList.setChoiceMode(2);
        // Copies the toggled checkbox state into integers[1]. That field, not the ListView's checked
        // state, is what shareChatFiles and setAllSelection use.
        exportList.setOnItemClickListener((parent, view, position, id) -> {
            CheckedTextView checkbox = (CheckedTextView) view.findViewById(R.id.cb_edit);
            checkbox.toggle();
            ListItemModel.Item file = this.chatFiles.get(position);
            file.integers[1] = Integer.valueOf(checkbox.isChecked() ? 1 : -1);
            this.chatFiles.set(position, file);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_export_chats, menu);
        Drawable doneIcon = menu.findItem(R.id.menu_done).getIcon();
        if (doneIcon != null) {
            // mutate gives this menu its own copy of the icon state, so the tint does not spread
            // to other places that draw the same drawable resource.
            doneIcon.mutate();
            doneIcon.setColorFilter(ContextCompat.getColor(this, R.color.secondary), PorterDuff.Mode.SRC_ATOP);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Each handled item still falls through to the superclass call below; home closes the
        // screen without sharing.
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.menu_done) {
            shareChatFiles();
        } else if (itemId == R.id.menu_select_all) {
            setAllSelection(1);
        } else if (itemId == R.id.menu_unselect_all) {
            setAllSelection(-1);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, not only on first creation, so returning to the screen counts
        // again.
        AnalyticsHelper.trackScreen(this, AnalyticsHelper.AnalyticsScreen.TTAnalyticsScreenNameSettingDetails);
    }
}
