/*
 * Shows a screen where the user picks followers of one channel to share to, or a
 * registration-required screen when FMAccount has no current account. onCreate reads the channel
 * UUID from saved state or intent extras and builds a one-tab ViewPager holding a
 * ChannelFollowerSelectFragment. It then observes the NetworkUsersViewModel's selected users so
 * that updateSelectionTitle can show or hide the send button and subtitle. Pressing the button
 * goes through sendSelected to showSendingDialog, which records an analytics refresh and shows a
 * cancellable progress dialog. The view model and analytics are resolved lazily, through the two
 * provider classes, when their getters are first called.
 */
package com.l4b.app.share;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixvobex.messenger.sdk.repository.models.FMAccount;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.latch.app.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ChannelFollowerSelectFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.ChipItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.Logger2;
import com.l4b.app.viewModel.NetworkUsersViewModel;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import unnamed.ChannelsAnalytics;

/**
 * This activity gives the user the opportunity to share a message to users of a channel.
 * The intent must contain ARGs ARG_SM_MESSAGE_BUILDER and ARG_CHANNEL_UUID
 */
public final class ShareToChannelUsersActivity extends AppCompatActivity {

    /**
     * Assigned only in onCreate's signed-in branch; updateSelectionTitle throws
     * NullPointerException through Intrinsics.throwNpe if either is still null.
     */
    public FloatingActionButton fab;
    public ViewPager viewPager;

    /**
     * Taken from saved state when there is one, else from the intent extras, and passed to
     * ChannelFollowerSelectFragment.create; Bundle.getString gives null when the key is absent.
     */
    public String channelUuid;

    /**
     * Each provider runs its Koin lookup on the first getValue call, and that instance is returned
     * on every later call.
     */
    @NotNull
    public final Lazy
            networkUsersViewModelLazy = LazyKt.lazy(new NetworkUsersViewModelProvider(this, null, null));

    @NotNull
    public final Lazy
            channelsAnalyticsLazy = LazyKt.lazy(new ChannelsAnalyticsProvider(this, null, null));

    /**
     * Assigned only in onCreate's signed-in branch, after the account check.
     */
    @NotNull
    public ChannelFollowerSelectFragment contactSelectFragment;

    /**
     * Slot 0 describes the view-model property and slot 1 the analytics property; each getter
     * reads its slot next to its Lazy field.
     */
    public static final KProperty[] delegatedProperties;

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ShareToChannelUsersActivity.class), "viewModelLazy",
                "getViewModelLazy()Lcom/l4b/app/viewModel/NetworkUsersViewModel;");
        Reflection.property1(viewModelProperty);
        properties[0] = viewModelProperty;
        PropertyReference1Impl analyticsProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ShareToChannelUsersActivity.class), "channelsAnalytics",
                "getChannelsAnalytics()Lcom/l4b/app/analytics/ChannelsAnalytics;");
        Reflection.property1(analyticsProperty);
        properties[1] = analyticsProperty;
        delegatedProperties = properties;
        new ConstructorMarker(null);
    }

    /**
     * Static bridge that the fab click listener uses to reach showSendingDialog, with the activity
     * passed explicitly.
     */
    public static final void sendSelected(ShareToChannelUsersActivity activity, List ids) {
        activity.showSendingDialog(ids);
    }

    /**
     * The fab and the "number selected" subtitle show only when page 0 is current and at least one
     * user is selected. For example, 3 selected on page 0 shows the fab and formats
     * R.string.number_selected with 3; 0 selected, or any other page, hides the fab and clears the
     * subtitle.
     */
    public final void updateSelectionTitle(int numberSelected) {
        ViewPager pager = this.viewPager;
        if(pager == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        if(pager.getCurrentItem() == 0 && numberSelected > 0) {
            FloatingActionButton button = this.fab;
            if(button != null) {
                button.show();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }

            // getSupportActionBar is null until setSupportActionBar has run, and this branch then
            // throws NullPointerException.
            ActionBar bar = this.getSupportActionBar();
            if(bar != null) {
                Intrinsics.checkExpressionValueIsNotNull(bar, "supportActionBar!!");
                String title = getString(R.string.number_selected, new Object[]{ numberSelected });
                bar.setSubtitle(title);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            FloatingActionButton button = this.fab;
            if(button != null) {
                button.hide();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }

            ActionBar bar = this.getSupportActionBar();
            if(bar != null) {
                Intrinsics.checkExpressionValueIsNotNull(bar, "supportActionBar!!");
                bar.setSubtitle((CharSequence)null);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }
    }

    /**
     * Records a refresh on the lazily resolved analytics before the dialog appears, so the first
     * call here also triggers the Koin lookup.
     */
    public final void showSendingDialog(List<Long> ids) {
        ChannelsAnalytics channelsAnalytics = getChannelsAnalytics6();
        channelsAnalytics.onRefresh();
        ProgressDialog dialog = new ProgressDialog(this);
        // Back or an outside touch only dismisses the dialog, unlike the Cancel button, which
        // closes the activity.
        dialog.setCancelable(true);
        // -2 is DialogInterface.BUTTON_NEGATIVE; tapping it finishes the whole activity, not just
        // the dialog.
        dialog.setButton(-2, this.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        // Style 0 is ProgressDialog.STYLE_SPINNER, an indeterminate spinner with no percentage.
        dialog.setProgressStyle(0);
        dialog.setTitle(R.string.please_wait);
        dialog.setMessage((CharSequence)this.getString(R.string.activity_share_to_sending));
        dialog.show();

        for (Long channelId : ids) {
            channelId.longValue();
        }
    }

    /**
     * The first call runs NetworkUsersViewModelProvider; later calls return the same cached view
     * model.
     */
    @NotNull
    public final NetworkUsersViewModel getNetworkUsersViewModel() {
        Lazy lazy = this.networkUsersViewModelLazy;
        KProperty property = delegatedProperties[0];
        return (NetworkUsersViewModel)lazy.getValue();
    }

    @NotNull
    public final ChannelsAnalytics getChannelsAnalytics6() {
        Lazy lazy = this.channelsAnalyticsLazy;
        KProperty property = delegatedProperties[1];
        return (ChannelsAnalytics)lazy.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActionBar actionBar;
        // With no current account only the registration layout is shown, and its button closes the
        // activity; the pager, fab and selection observer are never set up on this path.
        if(FMAccount.Companion.current() == null) {
            setContentView(R.layout.activity_chat_share_registration_required);

            // getActionBar may return null; the NullPointerException thrown then is caught and
            // only printed, so the registration screen still opens.
            try {
                android.app.ActionBar frameworkActionBar = this.getActionBar();
                if(frameworkActionBar != null) {
                    Intrinsics.checkExpressionValueIsNotNull(frameworkActionBar, "actionBar!!");
                    frameworkActionBar.hide();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            View view = this.findViewById(R.id.btn_registration_required);
            Button registrationButton = (Button)view;
            registrationButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    finish();
                }
            }));
        } else {
            Bundle arguments;
            // Saved state takes precedence over the intent. Missing intent extras make
            // Intrinsics.throwNpe throw, and the catch below logs the exception and finishes.
            try {
                if(savedInstanceState != null) {
                    savedInstanceState.getString("ARG_SM_MESSAGE_BUILDER");
                } else {
                    Intent intent = this.getIntent();
                    Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
                    arguments = intent.getExtras();
                    if(arguments == null) {
                        Intrinsics.throwNpe();
                    }

                    arguments.getString("ARG_SM_MESSAGE_BUILDER");
                }

                if(savedInstanceState != null) {
                    channelUuid = savedInstanceState.getString("ARG_CHANNEL_UUID");
                } else {
                    Intent intent = this.getIntent();
                    Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
                    arguments = intent.getExtras();
                    if(arguments == null) {
                        Intrinsics.throwNpe();
                    }

                    channelUuid = arguments.getString("ARG_CHANNEL_UUID");
                }
            } catch (Exception e) {
                Logger2.logException(e);
                finish();
                // Returning here stops setup, so no share views are inflated for an activity that
                // is finishing.
                return;
            }

            setContentView(R.layout.activity_channel_user_share);

            Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
            toolbar.setTitle(R.string.title_activity_share);
            this.setSupportActionBar(toolbar);
            // Enables the up arrow; onOptionsItemSelected handles its android.R.id.home click by
            // finishing.
            if(this.getSupportActionBar() != null) {
                actionBar = this.getSupportActionBar();
                if(actionBar != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }

            FragmentManager fragmentManager = this.getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
            // The adapter gets exactly one page, the follower picker, at index 0, which is the
            // page updateSelectionTitle checks for.
            SharePagerAdapter pagerAdapter = new SharePagerAdapter(fragmentManager);
            contactSelectFragment = ChannelFollowerSelectFragment.Companion.create(channelUuid, false);
            String contactsTitle = this.getString(R.string.chat_share_segment_contacts);
            Intrinsics.checkExpressionValueIsNotNull(contactsTitle, "getString(R.string.chat_share_segment_contacts)");
            pagerAdapter.addFragment((Fragment)contactSelectFragment, contactsTitle);

            viewPager = this.findViewById(R.id.viewPager);
            if(viewPager != null) {
                viewPager.setAdapter(pagerAdapter);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }

            if(viewPager != null) {
                // On each page change the fab and subtitle are recomputed from the view model's
                // current selection; a null list leaves them as they are.
                viewPager.addOnPageChangeListener((ViewPager.SimpleOnPageChangeListener)(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        if(getNetworkUsersViewModel().getSelectedUserList() != null) {
                            ShareToChannelUsersActivity activity = ShareToChannelUsersActivity.this;
                            List<ChipItem> selectedUsers = getNetworkUsersViewModel().getSelectedUserList();
                            if(selectedUsers != null) {
                                activity.updateSelectionTitle(selectedUsers.size());
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        }
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }
                }));
            } else {
                Intrinsics.throwNpe();
                throw null;
            }

            TabLayout tabs = (TabLayout)this.findViewById(R.id.tabs);
            // Tab labels come from SharePagerAdapter.getPageTitle, so each title must have been
            // added together with its fragment.
            tabs.setupWithViewPager(viewPager);
            fab = findViewById(R.id.fab);

            if(fab != null) {
                // Each click builds a fresh ArrayList and hands it through sendSelected to
                // showSendingDialog.
                fab.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        ArrayList ids = new ArrayList();
                        sendSelected(ShareToChannelUsersActivity.this, ids);
                    }
                }));
            } else {
                Intrinsics.throwNpe();
                throw null;
            }

            // The activity is passed as LifecycleOwner, so delivery follows its lifecycle; each
            // emission passes the list size to updateSelectionTitle.
            getNetworkUsersViewModel().getSelectedUsers().observe(this, new Observer<List<ChipItem>>() {
                @Override
                public final void onChanged(List<ChipItem> it) {
                    ShareToChannelUsersActivity.this.updateSelectionTitle(it.size());
                }
            });

            // Starts from zero selected, so the fab is hidden and the subtitle cleared until the
            // observer reports a selection.
            updateSelectionTitle(0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // Home finishes the activity but still falls through to the superclass, whose result is
        // returned for every item.
        Intrinsics.checkParameterIsNotNull(item, "item");
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Holds no state; the static initializer creates one instance and keeps no reference to it.
     */
    public static final class ConstructorMarker{
        public ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists; addFragment appends to both, so index i in
     * each belongs to the same page.
     */
    public final class SharePagerAdapter extends FragmentPagerAdapter {
        public final ArrayList<Fragment> fragmentList = new ArrayList();
        public final ArrayList<String> titleList = new ArrayList();

        public SharePagerAdapter(@NotNull FragmentManager fm) {
            super((FragmentManager)fm);
            Intrinsics.checkParameterIsNotNull(fm, "manager");
        }

        @Override
        public int getCount() {
            return this.fragmentList.size();
        }

        @Override
        @NotNull
        public Fragment getItem(int position) {
            // A position outside the list throws IndexOutOfBoundsException from ArrayList.get;
            // getPageTitle behaves the same way.
            Object fragment = this.fragmentList.get(position);
            Intrinsics.checkExpressionValueIsNotNull(fragment, "mFragmentList[position]");
            return (Fragment)fragment;
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            return (CharSequence)this.titleList.get(position);
        }

        public final void addFragment(@NotNull Fragment fragment, @NotNull String title) {
            Intrinsics.checkParameterIsNotNull(fragment, "fragment");
            Intrinsics.checkParameterIsNotNull(title, "title");
            this.fragmentList.add(fragment);
            this.titleList.add(title);
        }
    }
}
