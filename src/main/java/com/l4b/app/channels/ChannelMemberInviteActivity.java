/*
 * Lets the user pick contacts to invite into one channel, whose UUID arrives as an intent extra. A
 * two-page pager holds a contact selector on page 0 and a group info editor on page 1. Each change
 * to the view model's selected users re-runs the inherited updateTitle for page 0. The floating
 * button sends the selected users' UUIDs through inviteUsers, shows a loading dialog while the
 * request runs and finishes the screen on success. getViewModel and updateTitle come from the
 * parent class, which creates the view model lazily on first use.
 */
package com.l4b.app.channels;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.l4b.app.general.presentation.NonSwipeableViewPager;
import com.latch.app.R;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.koin.java.KoinJavaComponent;

import unnamed.ChipItem;
import unnamed.ContactSelectFragment;
import unnamed.ActivityCreateGroupChatBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import unnamed.GroupInfoEditFragment;
import kotlin.Lazy;
import unnamed.LoadingDialog;
import unnamed.Logger2;
import unnamed.ThemeColorPalette;
import androidx.fragment.app.FragmentPagerAdapter;

public class ChannelMemberInviteActivity extends ChannelMemberInviteActivityInject {
    private static final String PARAM_CHANNEL_UUID = "CHANNEL_UUID";

    public ActivityCreateGroupChatBinding binding;
    public NonSwipeableViewPager viewPager;
    public ContactSelectFragment membersFragment;
    public GroupInfoEditFragment inviteFragment;
    public String channelUuid;
    /**
     * Same key that createIntent writes, so onCreate reads back the UUID it was given.
     */
    public String channelUuidKey = PARAM_CHANNEL_UUID;

    public Lazy<ThemeColorPalette> viewModel2 = KoinJavaComponent.inject(ThemeColorPalette.class);

    public static Intent createIntent(Context context, String channelUuid) {
        Intent intent = new Intent(context, ChannelMemberInviteActivity.class);
        intent.putExtra(PARAM_CHANNEL_UUID, channelUuid);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null if the activity was started without the extra; the value is then passed on
        // unchanged to the fragment and the invite call.
        channelUuid = getIntent().getStringExtra(channelUuidKey);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_group_chat);
        binding.setPalette(viewModel2.getValue());

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = findViewById(R.id.view_pager);
        InvitePagerAdapter adapter = new InvitePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        membersFragment = ContactSelectFragment.Companion.newInstance(channelUuid);
        inviteFragment = GroupInfoEditFragment.newInstance();

        findViewById(R.id.fab).setOnClickListener(v -> {
            inviteMembers();
        });

        // Each change to the selection refreshes the page-0 title, subtitle and button visibility,
        // whichever page is showing.
        getViewModel().getSelectedUsers().observe(this, channelItems -> {
            updateTitle(0);
        });

        selectPage(0);
    }

    /**
     * Skips chips whose user has no UUID, so the request can hold fewer entries than the
     * selection; the selection LiveData must already hold a list, or the loop throws.
     */
    public final void inviteMembers() {
        List<String> userUuids = new ArrayList<>();
        for (ChipItem item : getViewModel().getSelectedUsers().getValue()) {
            if (item.getUser().getUserUuid() != null) {
                userUuids.add(item.getUser().getUserUuid());
            }
        }
        getViewModel().inviteUsers(userUuids, channelUuid).observe(this, resource -> {
            switch (resource.status) {
                case SUCCESS:
                    Toast.makeText(this, "Channel members invited", Toast.LENGTH_SHORT).show();
                    LoadingDialog.Companion.dismiss();
                    finish();
                    break;
                case ERROR:
                    Logger2.debug("Error adding channel members");
                    LoadingDialog.Companion.dismiss();
                    String error;
                    // A 403 gets the administrator-rights message; any other code gets the generic
                    // try-again text.
                    int code = resource.code;
                    if (code == HttpURLConnection.HTTP_FORBIDDEN) {
                        error = "You need to have administrative privileges to invite members.";
                    } else {
                        error = "Sorry an error occurred. Please try again.";
                    }
                    Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                    break;
                // LOADING shows the dialog that both SUCCESS and ERROR dismiss.
                case LOADING:
                    Logger2.debug("Adding channel members");
                    LoadingDialog.Companion.show(this,
                            getString(R.string.please_wait),
                            getString(R.string.loading_underscore));
                    break;
            }
        });
    }

    /**
     * Position 0 returns the contact selector and any other position returns the editor; getCount
     * limits positions to 0 and 1.
     */
    public class InvitePagerAdapter extends FragmentPagerAdapter {

        public InvitePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return membersFragment;
            } else {
                return inviteFragment;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up from page 1 returns to page 0 instead of closing the screen.
                if (viewPager.getCurrentItem() > 0) {
                    selectPage(0);
                } else {
                    finish();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Smooth-scrolls to the page, refreshes the title for that page and re-expands the app bar so
     * the toolbar is fully shown.
     */
    public final void selectPage(int pageIndex) {
        viewPager.setCurrentItem(pageIndex, true);
        updateTitle(pageIndex);
        AppBarLayout appBarLayout = findViewById(R.id.app_bar_layout);
        appBarLayout.setExpanded(true);
    }
}
