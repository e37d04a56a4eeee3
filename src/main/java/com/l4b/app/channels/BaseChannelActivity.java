/*
 * Base screen for a single channel, identified by a uuid taken from saved state or from the
 * launching intent. onCreate wires the toolbar and view model, then observes the channel. Each
 * update sets the analytics title and closes the screen when the channel is not usable. Subclasses
 * must set a layout containing R.id.toolbar before calling super.onCreate. Results travel back to
 * the caller: RESULT_OK on back or up, and RESULT_CANCELED when the channel becomes unavailable.
 */
package com.l4b.app.channels;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.l4b.app.channels.fragments.BaseChannelActivityInject;
import com.l4b.app.channels.observers.ChannelLifecycleObserver;
import com.l4b.app.repository.constant.ChannelAccessType;
import com.l4b.app.repository.constant.ChannelMemberState;
import com.l4b.app.repository.constant.ChannelState;
import com.l4b.app.repository.models.Channel;
import com.latch.app.R;

import org.koin.java.KoinJavaComponent;

import unnamed.ChannelsAnalytics;
import unnamed.DateFormatter;
import kotlin.Lazy;
import unnamed.MenuHelper;

public abstract class BaseChannelActivity extends BaseChannelActivityInject {
    /**
     * Set in onCreate and written to saved state, so it survives recreation.
     */
    public String channelUuid;
    /**
     * Injected lazily through Koin. It is resolved on the first getValue call in the channel
     * observer.
     */
    public Lazy<ChannelsAnalytics> titleController;

    public BaseChannelActivity() {
        titleController = KoinJavaComponent.inject(ChannelsAnalytics.class);
    }

    public final void finishIfUnavailable(Channel channel) {
        // A PUBLIC channel never closes the screen. A non-public channel stays open only when both
        // its state and its member state are APPROVED. For example, an APPROVED channel with a
        // pending member state closes.
        if ((channel.getChannelState() != ChannelState.APPROVED || channel.getChannelMemberState() != ChannelMemberState.APPROVED) && channel.getChannelAccessType() != ChannelAccessType.PUBLIC) {
            // 0 is RESULT_CANCELED.
            setResult(0);
            finish();
        }
        // Runs on every channel update, even when the screen is finishing, so the menu reflects
        // the new channel.
        invalidateOptionsMenu();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 15 is the request code used when opening ChannelInfoActivity. A "shouldClose" extra in
        // its reply closes this screen too, with RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 15) {
            if (data != null && data.hasExtra("shouldClose")) {
                setResult(-1);
                finish();
            }
        }
        // The formatter is updated for any returning result, whether or not it was handled above.
        DateFormatter.update(this);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the intent, so a recreated screen keeps its uuid.
        if (savedInstanceState == null || !savedInstanceState.containsKey("ARG_CHANNEL_UUID")) {
            channelUuid = this.getIntent().getStringExtra("ARG_CHANNEL_UUID");
        } else {
            channelUuid = savedInstanceState.getString("ARG_CHANNEL_UUID");
        }
        // finish() only schedules closing, so the rest of onCreate still runs with this value.
        if (channelUuid == null || channelUuid.isEmpty()) {
            finish();
        }
        getLifecycle().addObserver(new ChannelLifecycleObserver(channelUuid));
        // This lookup needs the subclass's layout to be in place before super.onCreate is called.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The view model must exist before the uuid and channel calls that follow.
        initViewModel(channelUuid);
        getViewModel().onNotificationsForChannel(channelUuid);
        getViewModel().setChannelUuid(channelUuid);
        getViewModel().getChannel().observe(this, resource -> {
            if (resource.data != null) {
                titleController.getValue().setChannelTitle(resource.data.getTitle());
                finishIfUnavailable(resource.data);
            }
        });

        getViewModel().getRefresh().observe(this, value -> invalidateOptionsMenu());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_channel_content, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and returns RESULT_OK instead of using the default back
        // handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_about) {
            Intent intent = ChannelInfoActivity.Companion.newIntentFromChannel(this, channelUuid, true);
            startActivityForResult(intent, 15);
        } else if (item.getItemId() == android.R.id.home) {
            setResult(-1);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuHelper.prepare(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // If storing the uuid throws, the superclass receives a fresh Bundle instead of the given
        // one.
        try {
            bundle.putString("ARG_CHANNEL_UUID", channelUuid);
        }catch (Exception e){
            bundle = new Bundle();
        }
        super.onSaveInstanceState(bundle);
    }

}
