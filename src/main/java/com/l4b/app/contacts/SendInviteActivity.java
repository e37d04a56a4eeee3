/*
 * Lets the user pick a contact in ContactSelectFragment and invite that person by SMS. The
 * fragment and this activity share the NetworkUsersViewModel selection. Observing the selection
 * shows or hides the send button and the count in the subtitle. Tapping the button texts the share
 * message to the first selected user's phone number.
 */
package com.l4b.app.contacts;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.latch.app.R;

import java.util.List;


import unnamed.ContactSelectFragment;
import unnamed.DateFormatter;
import androidx.fragment.app.FragmentTransaction;
import unnamed.ChipItem;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.l4b.app.viewModel.NetworkUsersViewModel;

public class SendInviteActivity extends AppCompatActivity {

    public FloatingActionButton fab;
    public ContactSelectFragment contactsFragment;
    /**
     * This activity's view model (its ViewModelStore), the one ContactSelectFragment picks into.
     */
    public Lazy<NetworkUsersViewModel> inviteViewModel = LazyKt.lazy(new ViewModelProvider(this, null, null));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_send_invite);

        // Create the fragment
        contactsFragment = ContactSelectFragment.Companion.newInstance();

        // Add the fragment to the root view
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace keeps a single selection fragment in the container each time onCreate runs.
        transaction.replace(R.id.fragment_container, contactsFragment);
        transaction.commit();

        // Configure the toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.contact_select_single);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(view -> {
            // Only the first selected user is messaged, even when more are selected.
            List<ChipItem> selected = inviteViewModel.getValue().getSelectedUsers().getValue();
            if (selected.size() > 0) {
                ChipItem selectedUser = selected.get(0);
                String phoneNumber = selectedUser.getUser().getPersona().getPhoneNumber();
                String message = getString(R.string.share_app_message);
                // The number comes from the selected item's user persona, and the text is the
                // share_app_message string.
                DateFormatter.sendSms(SendInviteActivity.this, phoneNumber, message);
            }
        });
        // Update the selection count whenever the selection changes
        inviteViewModel.getValue().getSelectedUsers().observe(this, selectedUsers -> updateSelectionCount(selectedUsers.size()));
        // Starts with the button hidden and no subtitle until the observer reports a selection.
        updateSelectionCount(0);
    }

    /**
     * With a count of 3, the button is shown and the subtitle is number_selected formatted with 3.
     * A count of 0 or less hides the button and clears the subtitle.
     */
    public final void updateSelectionCount(int selectionCount) {
        if (selectionCount > 0) {
            fab.show();
            getSupportActionBar().setSubtitle(getString(R.string.number_selected, selectionCount));
        } else {
            fab.hide();
            getSupportActionBar().setSubtitle((CharSequence) null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()) {
            // The up arrow closes the activity; other items go to the default handling.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
