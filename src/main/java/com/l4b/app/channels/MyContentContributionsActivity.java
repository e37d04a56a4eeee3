/*
 * Shows the user's contributions for one channel. The channel id comes from saved state or the
 * launching intent, and the screen closes when it is missing. A content fragment for that id fills
 * the container, the toolbar's Up arrow finishes the activity, and onSaveInstanceState writes the
 * id back so a recreated activity finds it again.
 */
package com.l4b.app.channels;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.l4b.app.logs.LifecycleLogger;
import com.latch.app.R;

import unnamed.ChannelContentFragment;
import androidx.fragment.app.FragmentTransaction;

public class MyContentContributionsActivity extends AppCompatActivity {
    public String channelUuid;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ward_contributions);
        getLifecycle().addObserver(new LifecycleLogger(this));
        // A value saved under the key takes priority; otherwise the intent extra under the same
        // key is used.
        this.channelUuid = (savedInstanceState == null || !savedInstanceState.containsKey("ARG_CHANNEL_UUID")) ? getIntent().getStringExtra("ARG_CHANNEL_UUID") : savedInstanceState.getString("ARG_CHANNEL_UUID");
        // A null or empty id closes the screen and skips the rest of onCreate.
        if (this.channelUuid == null || this.channelUuid.isEmpty()) {
            finish();
            return;
        }
        ChannelContentFragment contributionFragment = ChannelContentFragment.ChannelArgs.newInstance(this.channelUuid);
        FragmentTransaction contributionFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Runs on each creation, including recreation, so a restored fragment is swapped for a
        // fresh one built from the id.
        contributionFragmentTransaction.replace(R.id.fragment_container, contributionFragment);
        contributionFragmentTransaction.commit();

        ///////////////// Set the toolbar
        Toolbar toolbarView = (Toolbar) findViewById(R.id.toolbar);
        toolbarView.setTitle(R.string.channel_content_my_contributions_title);
        setSupportActionBar(toolbarView);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /////////////   //////////// Handle events of UI elements

    public boolean onOptionsItemSelected(MenuItem element) {
        // Returns true for every item, so items other than home are consumed without reaching the
        // superclass.
        switch (element.getItemId()) {
            //go back when tapping back arrow
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

    public void onSaveInstanceState(Bundle ioBundle) {
        try {
            // This is the value the saved-state branch of onCreate reads back after recreation; a
            // null id is stored as null.
            ioBundle.putString("ARG_CHANNEL_UUID", this.channelUuid);
        } catch (Exception e) {
            ioBundle = new Bundle();
        }
        super.onSaveInstanceState(ioBundle);
    }
}
