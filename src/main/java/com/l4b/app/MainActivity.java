package com.l4b.app;

import com.ixvobex.messenger.sdk.repository.core.AppExecutors;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;
import com.ixvobex.messenger.sdk.main.FMMain;
import com.ixvobex.messenger.sdk.main.FMRoomService;
import com.ixvobex.messenger.sdk.repository.models.FMAccount;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.l4b.app.logs.LifecycleLogger;
import com.l4b.app.profile.ProfileViewActivity;
import com.l4b.app.profile.WorkspaceViewActivity;
import com.l4b.app.repository.constant.AttachmentCategory;
import com.l4b.app.repository.constant.AttachmentQualityCategory;
import com.l4b.app.repository.models.Attachment;
import com.l4b.app.repository.models.ErrorBody;
import com.l4b.app.repository.models.Persona;
import com.l4b.app.repository.models.Qualities;
import com.l4b.app.rooms.CreateFMRoomActivity;
import com.l4b.app.rooms.RoomDetailActivity;
import com.l4b.app.viewModel.DeepLinkWorkspace;
import com.l4b.app.workers.ContentFeedJobService;
import com.latch.app.R;

import java.util.List;

import org.koin.java.KoinJavaComponent;

import unnamed.AppAnalytics;
import unnamed.BitmapUtils;
import unnamed.ChannelsFragment;
import unnamed.ChatsFragment;
import unnamed.ContentMainBinding;
import unnamed.MessageNotifier;
import unnamed.NavigationHelper;
import unnamed.NotificationsSummaryFragment;
import unnamed.SessionCleanup;
import unnamed.AppPreferences;
import unnamed.AccountRepository;
import unnamed.SharedPreferencesManager;
import unnamed.ThemeColorPalette;
import unnamed.TutorialLauncher;
import unnamed.UserRepository;
import unnamed.WorkspaceRepository;
import kotlin.Lazy;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import unnamed.Logger2;
import androidx.fragment.app.FragmentTransaction;
import com.bumptech.glide.Glide;

public class MainActivity extends MainActivityKt {

    public ContentMainBinding binding;
    /**
     * KoinJavaComponent.inject defers resolution until the first getValue(), so these dependencies
     * are created on first use rather than at construction.
     */
    public Lazy<AppAnalytics> analyticsTracker = KoinJavaComponent.inject(AppAnalytics.class);
    public Lazy<ThemeColorPalette> themeSettings = KoinJavaComponent.inject(ThemeColorPalette.class);
    public Lazy<WorkspaceRepository> fileViewModel = KoinJavaComponent.inject(WorkspaceRepository.class);

    public FirebaseRemoteConfig mFirebaseRemoteConfig;

    public CollapsingToolbarLayout collapsingToolbar;

    public TextView customTitle;
    public Toolbar toolbar;
    public AHBottomNavigation bottomNavigation;
    public FloatingActionButton composeFab;
    public ImageView profileIcon;
    public ImageView networkStateIcon;
    public int currentTab = 1;

    public ChatsFragment roomsFragment;
    public ChannelsFragment channelsFragment;
    public NotificationsSummaryFragment notificationsFragment;

    public Lazy<AppExecutors> executors = KoinJavaComponent.inject(AppExecutors.class);
    public Lazy<UserRepository> messageSync = KoinJavaComponent.inject(UserRepository.class);
    public Lazy<AccountRepository> sessionManager = KoinJavaComponent.inject(AccountRepository.class);

    /**
     * The soft input mode also keeps the keyboard from reappearing when the window regains focus.
     * The direct hide applies only when a focused view has a window token.
     */
    public final void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);

        if(getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Skipped entirely when offline. The work runs on the disk IO executor to keep it off the main
     * thread.
     */
    public final void runBackgroundSync() {
        // excuting messageSync
        if (isNetworkConnected()) {
            executors.getValue().getDiskIO().execute(() -> {
                messageSync.getValue().clearSession();
            });
        }
    }

    public final void scheduleContentFeedJob() {
        JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        ComponentName componentName = new ComponentName(this, ContentFeedJobService.class);
        // Job id 1 is fixed. Scheduling again with the same id replaces the pending job, so
        // calling this on every onCreate does not stack up duplicate jobs.
        JobInfo info = new JobInfo.Builder(1, componentName)
                .setPeriodic(3 * 60 * 60 * 1000L)
                .setPersisted(true)
                .build();
        jobScheduler.schedule(info);
    }

    public final void openDataSaverSettings() {
        Intent intent = new Intent(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS);
        // The "package:" URI makes Settings open this app's own background-data entry.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    public final void updateProfileIcon(Persona persona) {
        if (persona == null) {
            Glide.with(this).load(Integer.valueOf(R.drawable.user_placeholder)).into(profileIcon);
            return;
        }

        // If attachments is null the current image stays as it is. If several ICON attachments
        // exist, the last one in the list is used.
        List<Attachment> attachments = persona.getAttachments();
        Attachment icon = null;
        String url = "";

        if (attachments == null) {
            return;
        }

        for (int i = 0; i < attachments.size(); i++) {
            if (attachments.get(i).getCategory() == AttachmentCategory.ICON) {
                icon = attachments.get(i);
            }
        }

        // With no ICON attachment, or an icon without qualities, the profile image is left
        // unchanged.
        if (icon != null && icon.getQualities() != null) {
            if (icon.getQualities() != null && icon.getQualities().isEmpty() == false) {
                // If several LOW qualities exist, the last one wins. If there is no LOW entry, url
                // keeps its initial "" and that value is passed to the loader.
                for (int i = 0; i < icon.getQualities().size(); i++) {
                    if (((Qualities) icon.getQualities().get(i)).getReference() == AttachmentQualityCategory.LOW) {
                        url = ((Qualities) icon.getQualities().get(i)).getUrl();
                    }
                }
            }

            // persona has icon, so we should load that
            if (url != null) {
                // Color.parseColor throws IllegalArgumentException on a malformed string, so theme
                // colors must be parseable color strings such as "#RRGGBB".
                BitmapUtils.loadCircularImage(profileIcon, url, true, Color.parseColor(themeSettings.getValue().getHintGreyColor()));
            } else {
                // persona has icon, no icon url, so load placeholder icon
                Glide.with(this).load(Integer.valueOf(R.drawable.user_placeholder)).into(profileIcon);
            }
        }
    }

    public final void updateTabBadge(Integer count, int tabToUpdate) {

        AHNotification notification = null;

        // A null, zero or negative count passes a null notification, which clears the tab's badge.
        // Counts over 99 are capped in the label, so 150 shows "99+" and 42 shows "42".
        if (count != null && count > 0) {
            String value;
            if (count > 99) {
                value = "99+";
            } else {
                value = Integer.toString(count);
            }
            AHNotification.Builder builder = new AHNotification.Builder();
            builder.setText(value);
            builder.setBackgroundColor(ContextCompat.getColor(this, R.color.tutorial_orange));
            builder.setTextColor(ContextCompat.getColor(this, R.color.white));
            notification = builder.build();
        }
        bottomNavigation.setNotification(notification, tabToUpdate);
    }

    /**
     * An empty title is replaced by a generic retry message. A null title throws, because
     * isEmpty() is called on it. The second button opens the workspace view.
     */
    public final void showErrorDialog(String title, String message) {
        if (title.isEmpty()) {
            title = this.getString(R.string.error_try_again);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this, AppPreferences.INSTANCE.getAlertDialogStyle());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, null);
        builder.setNegativeButton(getString(R.string.upgrade_account), (dialog, which) -> startActivity(WorkspaceViewActivity.Companion.createIntent(this)));

        builder.create().show();
    }

    public final void selectTab(int tab) {
        // clear subtitle
        toolbar.setSubtitle(null);

        // One transaction spans all branches and is committed once after the switch. An unknown
        // tab value commits nothing, leaves currentTab unchanged, and still runs the steps after
        // the switch.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        switch (tab) {

            case 0:
                // hide previous tabs
                if (roomsFragment == null) {
                    roomsFragment = ChatsFragment.Companion.newInstance();
                    transaction.add(R.id.fragment_container, roomsFragment, "fragment_rooms");
                    transaction.setPrimaryNavigationFragment(roomsFragment);
                    transaction.addToBackStack("fragment_rooms");
                } else {
                    if (channelsFragment != null) {
                        transaction.hide(channelsFragment);
                    }
                    if (notificationsFragment != null) {
                        transaction.hide(notificationsFragment);
                    }
                    transaction.show(roomsFragment);

                }
                toolbar.setTitle(getString(R.string.bottom_navigation_title_rooms));
                collapsingToolbar.setTitle(getString(R.string.bottom_navigation_title_rooms));
                // show compose fab
                composeFab.setVisibility(View.VISIBLE);
                composeFab.setEnabled(true);
                toolbar.setTitleTextColor(getResources().getColor(R.color.primaryDark));
                customTitle.setVisibility(View.GONE);
                customTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                this.currentTab = tab;
                TutorialLauncher.factory.create().showChatTutorial(this);
                break;

            case 1:
                // hide previous tabs
                if (channelsFragment == null) {
                    channelsFragment = ChannelsFragment.Companion.newInstance();
                    transaction.add(R.id.fragment_container, channelsFragment, "fragment_channels");
                    transaction.setPrimaryNavigationFragment(channelsFragment);
                    transaction.addToBackStack("fragment_channels");
                } else {
                    if (roomsFragment != null) {
                        transaction.hide(roomsFragment);
                    }
                    if (notificationsFragment != null) {
                        transaction.hide(notificationsFragment);
                    }
                    transaction.show(channelsFragment);

                }
                toolbar.setTitle(getString(R.string.explore_tab_title_channels));
                collapsingToolbar.setTitle(getString(R.string.explore_tab_title_channels));
                // hide compose fab
                composeFab.setVisibility(View.GONE);
                composeFab.setEnabled(false);
                toolbar.setTitleTextColor(getResources().getColor(R.color.primaryDark));
                customTitle.setVisibility(View.GONE);
                customTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                this.currentTab = tab;
                TutorialLauncher.factory.create().showChannelTutorial(this);
                break;

            case 2:
                if (notificationsFragment == null) {
                    notificationsFragment = new NotificationsSummaryFragment();
                    transaction.add(R.id.fragment_container, notificationsFragment, "fragment_notifications");
                    transaction.setPrimaryNavigationFragment(notificationsFragment);
                    transaction.addToBackStack("fragment_notifications");
                } else {
                    if (roomsFragment != null) {
                        transaction.hide(roomsFragment);
                    }
                    if (channelsFragment != null) {
                        transaction.hide(channelsFragment);
                    }
                    transaction.show(notificationsFragment);
                }
                toolbar.setTitle(getString(R.string.channel_settings_title_notifications));
                collapsingToolbar.setTitle(getString(R.string.channel_settings_title_notifications));
                // hide compose fab
                composeFab.setVisibility(View.GONE);
                composeFab.setEnabled(false);
                toolbar.setTitleTextColor(getResources().getColor(R.color.primaryDark));
                customTitle.setVisibility(View.GONE);
                customTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                this.currentTab = tab;
                break;
        }

        transaction.commit();
        SharedPreferencesManager.saveTab(getApplicationContext(), currentTab);
        hideKeyboard();

        // make appbarlayout expanded
        AppBarLayout appBar = findViewById(R.id.app_bar_layout);
        appBar.setExpanded(true);
    }

    /**
     * Analytics failures are logged and swallowed so they never interrupt a tab switch. Positions
     * other than 0 to 2 are ignored.
     */
    public final void trackTab(int position) {
        switch (position) {
            case 0:
                try {
                    analyticsTracker.getValue().setTabName("chats");
                } catch (Exception e) {
                    Logger2.c("Failed to set props tabName");
                }
                break;
            case 1:
                try {
                    analyticsTracker.getValue().setTabName("channels");
                } catch (Exception e) {
                    Logger2.c("Failed to set props tabName");
                }
                break;
            case 2:
                try {
                    analyticsTracker.getValue().setTabName("notifications");
                } catch (Exception e) {
                    Logger2.c("Failed to set props tabName");
                }
                break;
        }
    }

    /**
     * invalidateOptionsMenu() makes the options menu rebuild for the new tab. The selected tab
     * gets its filled drawable tinted with the active color; the other two get outline drawables
     * tinted with the inactive color.
     */
    public final void updateTabIcons(int position) {
        invalidateOptionsMenu();
        switch (position) {
            case 0:
                bottomNavigation.getItem(0).setDrawable(R.drawable.latch_bubble_filled);
                bottomNavigation.getItem(0).getDrawable(this).setColorFilter(Color.parseColor(themeSettings.getValue().getAccentPrimaryColor()), PorterDuff.Mode.SRC_ATOP);
                bottomNavigation.getItem(1).setDrawable(R.drawable.channels);
                bottomNavigation.getItem(1).getDrawable(this).setColorFilter(Color.parseColor(themeSettings.getValue().getHintGreyColor()), PorterDuff.Mode.SRC_ATOP);

                bottomNavigation.getItem(2).setDrawable(R.drawable.notifications);
                bottomNavigation.getItem(2).getDrawable(this).setColorFilter(Color.parseColor(themeSettings.getValue().getHintGreyColor()), PorterDuff.Mode.SRC_ATOP);

                bottomNavigation.setForceTint(false);
                break;
            case 1:
                bottomNavigation.getItem(0).setDrawable(R.drawable.latch_bubble);
                bottomNavigation.getItem(0).getDrawable(this).setColorFilter(Color.parseColor(themeSettings.getValue().getHintGreyColor()), PorterDuff.Mode.SRC_ATOP);

                bottomNavigation.getItem(1).setDrawable(R.drawable.channels_filled);
                bottomNavigation.getItem(1).getDrawable(this).setColorFilter(Color.parseColor(themeSettings.getValue().getAccentPrimaryColor()), PorterDuff.Mode.SRC_ATOP);


                bottomNavigation.getItem(2).setDrawable(R.drawable.notifications);
                bottomNavigation.getItem(2).getDrawable(this).setColorFilter(Color.parseColor(themeSettings.getValue().getHintGreyColor()), PorterDuff.Mode.SRC_ATOP);

                bottomNavigation.setForceTint(false);
                break;
            case 2:
                bottomNavigation.getItem(0).setDrawable(R.drawable.latch_bubble);
                bottomNavigation.getItem(0).getDrawable(this).setColorFilter(Color.parseColor(themeSettings.getValue().getHintGreyColor()), PorterDuff.Mode.SRC_ATOP);

                bottomNavigation.getItem(1).setDrawable(R.drawable.channels);
                bottomNavigation.getItem(1).getDrawable(this).setColorFilter(Color.parseColor(themeSettings.getValue().getHintGreyColor()), PorterDuff.Mode.SRC_ATOP);

                bottomNavigation.getItem(2).setDrawable(R.drawable.notifications_filled);
                bottomNavigation.getItem(2).getDrawable(this).setColorFilter(Color.parseColor(themeSettings.getValue().getAccentPrimaryColor()), PorterDuff.Mode.SRC_ATOP);

                bottomNavigation.setForceTint(false);
                break;
        }
    }

    /**
     * Back sends the user to the home screen instead of finishing, so this activity stays alive in
     * its task.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getLifecycle().addObserver(new LifecycleLogger(this));

        // make sure we're not listening for a particular room
        FMRoomService.Companion.getShared().setActiveRoom(null);
        MessageNotifier.Companion.getInstance().cancelNotification(this, null);

        if (!isNetworkConnected()) {
            showNetworkErrorDialog();
        }

        // bind layout
        binding = (ContentMainBinding) DataBindingUtil.setContentView(this, R.layout.content_main);
        binding.setThemeSettings(this.themeSettings.getValue());

        // init toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // init collapsingToolbar
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setExpandedTitleTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        customTitle = (TextView) findViewById(R.id.text_view_custom_title);
        networkStateIcon = findViewById(R.id.iv_network_state);

        networkStateIcon.setOnClickListener(v -> showNetworkErrorDialog());

        // With no current account, the session is refreshed, logged out and cleared, and onCreate
        // then continues setting up the screen.
        if (FMAccount.Companion.current() == null) {
            sessionManager.getValue().refreshSession();
            sessionManager.getValue().logout();
            SessionCleanup.Companion.clearAll();
        }

        // init profile icon
        profileIcon = (ImageView) findViewById(R.id.profile_icon);
        profileIcon.setOnClickListener(p -> {
            analyticsTracker.getValue().trackProfileClick();
            startActivity(new Intent(this, ProfileViewActivity.class));
            TutorialLauncher.factory.create().showProfileTutorial(this);
        });

        // init tabs
        bottomNavigation = (AHBottomNavigation) findViewById(R.id.bottom_navigation);
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavigation.setTitleTextSizeInSp(10, 10);
        // Tab indices follow the order the items are added here: 0 rooms, 1 channels, 2
        // notifications. selectTab(), updateTabIcons(), trackTab() and the badge observers all use
        // these numbers.
        bottomNavigation.addItem(new AHBottomNavigationItem(getString(R.string.bottom_navigation_title_rooms), R.drawable.latch_bubble));
        bottomNavigation.addItem(new AHBottomNavigationItem(getString(R.string.bottom_navigation_title_channels), R.drawable.channels));
        bottomNavigation.addItem(new AHBottomNavigationItem(getString(R.string.channel_settings_title_notifications), R.drawable.notifications));
        bottomNavigation.setAccentColor(Color.parseColor(themeSettings.getValue().getAccentPrimaryColor()));
        bottomNavigation.setInactiveColor(
                Color.parseColor(themeSettings.getValue().getHintGreyColor()));
        bottomNavigation.setDefaultBackgroundColor(
                ContextCompat.getColor(this, R.color.white));
        // Order matters here: the content switches first, then the icons restyle, then the change
        // is tracked. Returning true lets the selection go through.
        bottomNavigation.setOnTabSelectedListener((position, wasSelected) -> {
            selectTab(position);
            updateTabIcons(position);
            trackTab(position);
            return true;
        });
        bottomNavigation.setBehaviorTranslationEnabled(false);
        // Overrides the field default of 1. The restored tab is applied in onResume through
        // setCurrentItem().
        currentTab = SharedPreferencesManager.loadTab(getApplicationContext());

        // init compose fab
        composeFab = (FloatingActionButton) findViewById(R.id.fab_compose);
        composeFab.setOnClickListener(c -> {
            startActivity(CreateFMRoomActivity.Companion.createIntent(this));
        });

        observeStorageErrors();

        getMainViewModel().getNetworkState().observe(this, networkConnected -> {
            if (networkConnected) {
                networkStateIcon.setVisibility(View.VISIBLE);
            } else {
                networkStateIcon.setVisibility(View.GONE);
            }
        });

        getMainViewModel().getWorkspaceDetailView().observe(this, workspaceDetailViewResource -> {
            Logger2.c("workspaceDetailViewResource: %s", workspaceDetailViewResource);
        });

        getMainViewModel().getUnreadChats().observe(this, (Integer chatCount) ->{
            // Unread chats badge index 1 and unread rooms badge index 0. Both feed
            // updateTabBadge(), which replaces any badge already on that tab.
            updateTabBadge(chatCount, 1);
        });

        getMainViewModel().getUnreadRooms().observe(this, (Integer roomCount) -> {
            updateTabBadge(roomCount, 0);
        });

        // notification count badge on the notifications tab
        getNotificationsViewModel().getTotalCount().observe(this, (Integer notificationCount) -> {
            updateTabBadge(notificationCount, 2);
        });

        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        checkDataSaverStatus();
        enqueueGetUsersWork();
        scheduleContentFeedJob();
        observeFeedImages();
        runBackgroundSync();



        // on SDK database version change, store the new version and reset the initial room sync
        // (the SDK knows no version until its database has been opened once)
        Integer sdkDbVersion = FMMain.Companion.getShared().getDatabaseVersion(this);
        if (sdkDbVersion != null && AppPreferences.INSTANCE.getFmSdkDbVersion() < sdkDbVersion) {
            AppPreferences.INSTANCE.setFmSdkDbVersion(sdkDbVersion);
            AppPreferences.INSTANCE.setIsInitialRoomSync(false);
        }

        // initialize room sync on first run
        if (!AppPreferences.INSTANCE.getIsInitialRoomSync()) {
            syncRooms();
        }
    }

    @Override
    public void onNewIntent (Intent intent){
        super.onNewIntent(intent);
        // onResume reads its extras from getIntent(), so replacing the intent here lets a
        // notification that arrives while the activity is alive be handled like a fresh launch.
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterNetworkListener();
    }

    @Override
    public void onResume() {
        super.onResume();

        binding.executePendingBindings();

        if (getIntent().getExtras() != null && getIntent().hasExtra("ARG_DEEP_LINK_WORKSPACE")) {
            scheduleDeepLinkPrompt((DeepLinkWorkspace) getIntent().getParcelableExtra("ARG_DEEP_LINK_WORKSPACE"));
            // The extra is removed once handled so a later onResume with the same intent does not
            // open the workspace again.
            getIntent().removeExtra("ARG_DEEP_LINK_WORKSPACE");
        }

        // Registered in onResume and unregistered in onPause, so the listener is active only while
        // the screen is in the foreground. The two calls must stay paired.
        registerNetworkListener();
        if (!isNetworkConnected()) {
            getMainViewModel().setRefreshing(true);
        }

        fetchRemoteConfig();
        observeProfile();

        Boolean isForMessage = getIntent().getBooleanExtra("is_for_message", false);
        Boolean isForRoomMessage = getIntent().getBooleanExtra("is_for_room_message", false);
        Boolean isForMissedCall = getIntent().getBooleanExtra("is_for_missed_call", false);
        Boolean isForActivityFeed = getIntent().getBooleanExtra("is_for_activity_feed", false);
        Boolean isForChannelFeed = getIntent().getBooleanExtra("is_for_channel_feed", false);

        // A channel-feed flag wins over a room-message flag when both are set. Each flag is reset
        // to false before acting on it, so returning to this screen does not repeat the
        // navigation.
        if (isForChannelFeed) {
            getIntent().putExtra("is_for_channel_feed", false);
            selectTab(1);
        } else if (isForRoomMessage) {
            getIntent().putExtra("is_for_room_message", false);
            String roomId = getIntent().getStringExtra("room_id");
            selectTab(0);
            // With a missing or empty room id, the rooms tab is still selected but no room screen
            // opens.
            if (roomId != null && !roomId.isEmpty()) {
                startActivity(RoomDetailActivity.Companion.createIntent(this, roomId));
            }
        }

        // Runs after the notification extras are handled, because selectTab() updates currentTab;
        // the bottom bar then matches the tab chosen for the notification.
        this.bottomNavigation.setCurrentItem(this.currentTab);

        NavigationHelper.handleNavigation(this);
    }

    public final void observeStorageErrors() {
        fileViewModel.getValue().getResourceState().observe(this, resource -> {
            switch (resource.status) {
                case ERROR:
                    ErrorBody error = resource.errorBody;
                    // A dialog appears only for an ERROR whose message, title and type are all
                    // non-null and whose type is "insufficient_storage_admin". Any other error is
                    // ignored.
                    if (error != null && error.getMessage() != null && resource.errorBody.getTitle() != null && resource.errorBody.getType() != null && resource.errorBody.getType().equals("insufficient_storage_admin")) {
                        showErrorDialog(resource.errorBody.getTitle(), resource.errorBody.getMessage());
                    }
                    break;
                default:
                    break;
            }
        });
    }

    public final void observeProfile() {
        getProfileViewViewModel().getSelectedPersona().observe(this, this::updateProfileIcon);
    }

    /**
     * getRestrictBackgroundStatus() exists only from API 24 (N), hence the early return on older
     * devices. The prompt appears only on a metered network with Data Saver enabled and the app
     * not whitelisted.
     */
    public final void checkDataSaverStatus() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager.isActiveNetworkMetered()) {
            switch (connectivityManager.getRestrictBackgroundStatus()) {
                case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED:
                    Logger2.c("RESTRICT_BACKGROUND_STATUS_ENABLED");
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, AppPreferences.INSTANCE.getAlertDialogStyle());
                    builder.setTitle(R.string.permission_whitelist_data_saver);
                    builder.setPositiveButton(R.string.settings, (dialog, which) -> {
                        openDataSaverSettings();
                    });
                    builder.setNegativeButton(R.string.cancel, null);
                    builder.create().show();
                    break;
                case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED:
                    Logger2.c("RESTRICT_BACKGROUND_STATUS_DISABLED");
                    break;
                case ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED:
                    Logger2.c("RESTRICT_BACKGROUND_STATUS_WHITELISTED");
                    break;
            }
        } else {
            Logger2.c("Not on a metered network");
        }
    }

    public final void fetchRemoteConfig() {
        // Called from onResume, so defaults are set and a fetch requested on every resume. Values
        // fetched within the last 2700 seconds are served from cache instead of the network.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);

        Logger2.c("Firebase getting remote config");

        long cacheExpiration = 2700; // 45 minutes in seconds
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(this, task -> {
                    Logger2.c("Firebase remote config fetched successfully");
                    if (task.isSuccessful()) {
                        mFirebaseRemoteConfig.activateFetched();
                    }
                    Logger2.c("Firebase remote config web images enabled is " + mFirebaseRemoteConfig.getBoolean("web_image_enabled"));
                    getFirebaseConfigRepo().setWebImagesEnabled(mFirebaseRemoteConfig.getBoolean("web_image_enabled"));
                });
    }
}
