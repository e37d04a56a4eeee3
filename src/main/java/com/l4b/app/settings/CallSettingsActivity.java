/*
 * Lets the user pick a ringtone from a checkable list, plays a preview of each tapped row, and
 * saves the choice only when a menu item is selected. onCreate checks the stored ringtone's row.
 * The click handler moves the check through selectRingtone and replaces any playing preview with a
 * new RingtonePlayTask. onPause tears the preview down. The player field is shared with the task's
 * background thread and is only changed while holding the activity's own monitor.
 */
package com.l4b.app.settings;

import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.l4b.app.analytics.AnalyticsHelper;
import com.latch.app.R;

import unnamed.AppPreferences;
import unnamed.CheckableListAdapter;
import unnamed.ItemClickListener;
import unnamed.SharedPreferencesManager;
import androidx.appcompat.app.AlertDialog;

public class CallSettingsActivity extends AppCompatActivity {
    public ListView listView;
    public boolean[] checkedItems;
    public int selectedIndex;
    /**
     * Position i must match row i of R.array.ringtone_selection and case i in RingtonePlayTask,
     * because a tapped list position indexes this array directly.
     */
    public final int[] ringtoneResIds = new int[] { R.raw.tone_ring_ring, R.raw.tone_drum_march, R.raw.tone_early_sunrise, R.raw.tone_loving_you, R.raw.tone_vuvuzela };
    /**
     * Null until a row is tapped; after that it holds the resource id that a menu action will
     * save.
     */
    public Integer pendingRingtone = null;
    public MediaPlayer player;
    public RingtonePlayTask playTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.listview_parent);
        Toolbar toolbar = findViewById(R.id.tb_listview_parent);
        toolbar.setTitle("Ringtone Selection");
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        int ringtoneResId = SharedPreferencesManager.getRingtoneResId(this);

        // If the stored id matches no entry, selectedIndex keeps its default of 0 and the first
        // row is shown checked.
        for(int index = 0; index < this.ringtoneResIds.length; ++index) {
            if(ringtoneResId == this.ringtoneResIds[index]) {
                this.selectedIndex = index;
            }
        }

        String[] ringtoneNames = this.getResources().getStringArray(R.array.ringtone_selection);
        this.checkedItems = new boolean[ringtoneNames.length];

        for(int index = 0; index < ringtoneNames.length; ++index) {
            this.checkedItems[index] = index == this.selectedIndex;
        }

        CheckableListAdapter adapter = new CheckableListAdapter(this, ringtoneNames, this.getResources().getStringArray(R.array.ringtone_selection_headers), ringtoneNames, this.checkedItems);
        this.listView = findViewById(R.id.lv_settings);
        this.listView.setAdapter(adapter);
        this.listView.setDivider(null);
        this.listView.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void handleItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The old position is kept before the overwrite so selectRingtone can uncheck it.
                int prevSelection = CallSettingsActivity.this.selectedIndex;
                CallSettingsActivity.this.selectedIndex = position;
                CallSettingsActivity.this.selectRingtone(CallSettingsActivity.this.selectedIndex, prevSelection, position);
                // Holding the lock here stops a running task from assigning and starting a new
                // player between the release below and that task's cancel.
                synchronized(CallSettingsActivity.this) {
                if(CallSettingsActivity.this.player != null) {
                    CallSettingsActivity.this.player.stop();
                    CallSettingsActivity.this.player.release();
                    CallSettingsActivity.this.player = null;
                }

                if(CallSettingsActivity.this.playTask != null) {
                    CallSettingsActivity.this.playTask.cancel(true);

                    // Waits until the previous preview task reports cancellation
                    while(!CallSettingsActivity.this.playTask.isCancelled()) {
                    }

                    CallSettingsActivity.this.playTask = null;
                }
                }

                CallSettingsActivity.this.playTask = CallSettingsActivity.this.new RingtonePlayTask(position);
                CallSettingsActivity.this.playTask.execute(new Void[0]);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Once a row has been tapped, any menu item, the Up button included, saves and shows the
        // dialog; before that the superclass handles it.
        if(this.pendingRingtone == null) {
            return super.onOptionsItemSelected(item);
        }
        SharedPreferencesManager.setRingtoneResId(this, this.pendingRingtone.intValue());
        return this.showChangedDialog();
    }

    /**
     * index and currentIndex both receive the tapped position. Unchecking before checking keeps a
     * repeated tap on the same row checked; e.g. moving from row 0 to row 3 leaves [false, false,
     * false, true, false].
     */
    public final void selectRingtone(int index, int lastIndex, int currentIndex) {
        this.checkedItems[lastIndex] = false;
        this.checkedItems[index] = true;
        CheckableListAdapter adapter = (CheckableListAdapter)this.listView.getAdapter();
        adapter.setCheckedStates(this.checkedItems);
        adapter.notifyDataSetChanged();
        if(this.pendingRingtone == null) {
            // Refreshes the options menu on the first change
            this.pendingRingtone = 1;
            this.invalidateOptionsMenu();
        }

        // e.g. tapping row 2 stores R.raw.tone_early_sunrise.
        this.pendingRingtone = this.ringtoneResIds[currentIndex];
    }

    public final boolean showChangedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AppPreferences.instance.getAlertDialogStyle());
        builder.setTitle(this.getResources().getString(R.string.please_note));
        builder.setMessage(this.getResources().getString(R.string.ringtone_changed));
        // OK closes the activity; the ringtone was already saved before the dialog appeared.
        builder.setPositiveButton(this.getResources().getString(R.string.ok), (dialog, which) -> {
            this.finish();
        });
        builder.create().show();
        return true;
    }

    @Override
    public void onPause() {
        // Same monitor as the click handler and doInBackground, so after this block a running task
        // has either had its player released here or will see isCancelled and release its own.
        synchronized(this) {
        if(this.player != null) {
            this.player.stop();
            this.player.release();
            this.player = null;
        }

        if(this.playTask != null) {
            this.playTask.cancel(true);

            while(!this.playTask.isCancelled()) {}

            this.playTask = null;
        }
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.trackScreen(this, AnalyticsHelper.AnalyticsScreen.TTAnalyticsScreenNameSettingDetails);
    }

    /**
     * Plays one preview for a list position and stores the player on the activity so the next tap
     * or onPause can stop it.
     */
    public class RingtonePlayTask extends AsyncTask<Void, Void, Void> {
        public final int index;

        public RingtonePlayTask(int index) {
            this.index = index;
        }

        @Override
        public Void doInBackground(Void... params) {
            int redId = 0;
            // Maps the position to the same ids as ringtoneResIds; a position outside 0 to 4
            // leaves redId at 0.
            switch (index) {
                case 0: redId = R.raw.tone_ring_ring; break;
                case 1: redId = R.raw.tone_drum_march; break;
                case 2: redId = R.raw.tone_early_sunrise; break;
                case 3: redId = R.raw.tone_loving_you; break;
                case 4: redId = R.raw.tone_vuvuzela; break;

            }
            // The player is created before taking the lock, so loading the sound does not hold up
            // the main thread, which waits on the same monitor.
            MediaPlayer created = MediaPlayer.create(CallSettingsActivity.this, redId);
            synchronized(CallSettingsActivity.this) {
                // A cancel that arrived while the player was being created is honored here by
                // releasing the unused player instead of starting it.
                if(this.isCancelled()) {
                    created.release();
                    return null;
                }
                CallSettingsActivity.this.player = created;
                CallSettingsActivity.this.player.setLooping(false);
                CallSettingsActivity.this.player.setVolume(100.0F, 100.0F);
                CallSettingsActivity.this.player.start();
            }
            return null;
        }
    }
}
