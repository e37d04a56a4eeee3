/*
 * Lets the user pick contacts to share into a chat identified by a chat id. onCreate requests
 * READ_CONTACTS if it is missing and reads the chat id and optional expire time from saved state
 * or intent extras. It finishes when no chat id is found, and otherwise hosts
 * ContactSelectFragment under a toolbar. The floating button and the toolbar subtitle follow the
 * size of the selected-users list in NetworkUsersViewModel. Both values are saved for recreation.
 */
package com.l4b.app.share;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.latch.app.R;

import org.koin.java.KoinJavaComponent;

import unnamed.ContactSelectFragment;
import unnamed.Logger2;
import com.l4b.app.viewModel.NetworkUsersViewModel;
import kotlin.Lazy;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.app.ActivityCompat;

public class ShareContactToChatActivity extends AppCompatActivity {

    /**
     * Each key is used both for the intent extra and for the saved-state entry.
     */
    public static String chatIdKey = "EXTRA_CHAT_ID";
    public static String expireTimeKey = "EXTRA_MESSAGE_EXPIRE_TIME_IN_SEC";

    public FloatingActionButton fab;

    public ContactSelectFragment contactFragment;
    public Long chatId;
    /**
     * Stays 0 when no expire-time value is supplied.
     */
    public int messageExpireTime;

    // The contact fragment's view model (shared through this activity), whose selection the button follows.
    public Lazy<NetworkUsersViewModel> viewModel = kotlin.LazyKt.lazy(new NetworkUsersViewModelProvider(this, null, null));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_select);

        // The permission request is not awaited, so the fragment is added whether or not access is
        // granted.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_CONTACTS}, 0);
        }

        try {
            // Saved state takes precedence over the intent, so the values survive recreation.
            if (savedInstanceState != null && savedInstanceState.containsKey(chatIdKey)) {
                chatId = savedInstanceState.getLong(chatIdKey);
                if (savedInstanceState.containsKey(expireTimeKey)) {
                    messageExpireTime = savedInstanceState.getInt(expireTimeKey);
                }
            } else {
                // getLong yields 0 when the key is missing, so chatId becomes 0 rather than null.
                // Null extras throw instead; the exception is caught and chatId stays null.
                chatId = getIntent().getExtras().getLong(chatIdKey);
                if (getIntent().getExtras().containsKey(expireTimeKey)) {
                    messageExpireTime = getIntent().getIntExtra(expireTimeKey, 0);
                }
            }
        } catch (Exception e) {
            Logger2.error(e);
        }

        // chatId is null only when reading it threw, and the activity then closes before any UI is
        // set up.
        if (chatId == null) {
            finish();
            return;
        }

        contactFragment = ContactSelectFragment.Companion.newInstance();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, contactFragment);
        ft.commit();

        //set toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(this.getResources().getString(R.string.contact_share_title));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        fab = (FloatingActionButton) findViewById(R.id.fab);

        // The observer keeps the button and subtitle in step with the selection, and the direct
        // call hides them before the first emission.
        viewModel.getValue().getSelectedUsers().observe(this, userslist -> updateSelectionCount(userslist.size()));
        updateSelectionCount(0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            // putLong unboxes chatId. If it throws, the exception is logged and super receives a
            // fresh empty bundle instead.
            outState.putLong(chatIdKey, chatId);
            outState.putInt(expireTimeKey, messageExpireTime);
        } catch (Exception e) {
            Logger2.error(e);
            outState = new Bundle();
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            // Up only records a canceled result. Returning false leaves the item to the
            // framework's default handling.
            setResult(RESULT_CANCELED, new Intent());
        }
        return false;
    }

    public final void updateSelectionCount(int selectionCount) {
        // For example, 3 selected contacts show the button with a "3 selected"-style subtitle,
        // while 0 hides the button and clears the subtitle.
        if (selectionCount > 0) {
            fab.show();
            getSupportActionBar().setSubtitle(getString(R.string.number_selected, selectionCount));
        } else {
            fab.hide();
            getSupportActionBar().setSubtitle((CharSequence) null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned result, whatever its request or result code, sets this activity's result to
        // RESULT_OK.
        setResult(RESULT_OK);
    }

}
