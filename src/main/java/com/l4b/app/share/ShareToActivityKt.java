/*
 * Lets a user send one or more prepared messages to a chat or to contacts. The messages travel as
 * a JSON array in an intent extra built by Companion.createIntent, are parsed back into
 * FMMessageBuilder objects in onCreate, and are held in messageBuilders. A two-page pager offers a
 * chat list, whose pick arrives in onRoomSelected, and a contact list, whose selected users drive
 * the floating button that composes one private room per user. Both routes end in shareToRooms,
 * which sends every builder to every room and logs analytics. It then finishes the activity, opens
 * a room, or shows a failure dialog. Without a current account, only a registration notice is
 * shown.
 */
package com.l4b.app.share;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.ixvobex.messenger.sdk.attachments.FMAttachmentBuilder;
import com.ixvobex.messenger.sdk.main.FMAccountService;
import com.ixvobex.messenger.sdk.main.FMRoomService;
import com.ixvobex.messenger.sdk.messages.FMMessageBuilder;
import com.ixvobex.messenger.sdk.repository.constant.FMRoomType;
import com.ixvobex.messenger.sdk.repository.constant.Status;
import com.ixvobex.messenger.sdk.repository.models.FMAccount;
import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.ixvobex.messenger.sdk.repository.models.entities.FMParticipant;
import com.ixvobex.messenger.sdk.repository.resource.FMResult;
import com.ixvobex.messenger.sdk.rooms.FMRoomBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.l4b.app.repository.constant.FMAttachmentType;
import com.l4b.app.repository.models.User;
import com.l4b.app.rooms.RoomDetailActivity;
import com.latch.app.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ChannelsAnalytics;
import unnamed.ChatAnalytics;
import unnamed.ChatSelectFragment;
import unnamed.ColorHelper;
import unnamed.ContactSelectFragment;
import unnamed.ChipItem;
import kotlin.collections.CollectionsKt;
import unnamed.Logger2;
import unnamed.MessageType;
import com.l4b.app.viewModel.NetworkUsersViewModel;
import unnamed.Visibility;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Implements RoomSelectListener so a chat picked on the first page arrives in onRoomSelected.
 */
public final class ShareToActivityKt extends AppCompatActivity implements ChatSelectFragment.RoomSelectListener {

    public static final Companion Companion = new Companion();

    /**
     * Shown only on the contacts page when at least one user is selected. It is assigned in
     * onCreate, and any method that reads it before then throws NullPointerException.
     */
    public FloatingActionButton fab;
    /**
     * Page 0 holds the chat list and page 1 the contact list, in the order onCreate adds them to
     * the adapter.
     */
    public ViewPager viewPager;
    public @NotNull ContactSelectFragment contactSelectFragment;
    /**
     * Each delegate defers its Koin lookup until the matching getter first calls getValue, and
     * returns the same instance afterwards; Kotlin's default lazy is synchronized.
     */
    public final @NotNull Lazy vm$delegate = LazyKt.lazy(new NetworkUsersViewModelProvider(this, null, null));
    public final @NotNull Lazy chatAnalytics$delegate = LazyKt.lazy(new ChatAnalyticsProvider(this, null, null));
    public final @NotNull Lazy channelsAnalytics$delegate = LazyKt.lazy(new ChannelsAnalyticsProvider(this, null, null));

    /** Model objects **/
    public boolean shouldFinish;
    /**
     * Null until onCreate parses the extras. shareToRooms turns a null list into a caught
     * NullPointerException and so takes the failure path.
     */
    public List<FMMessageBuilder> messageBuilders;

    public ShareToActivityKt() {
        // The app executors delegate is created but not kept
        LazyKt.lazy(new AppExecutorsProvider(this, null, null));
    }

    /**
     * Serves a fixed list of pages. fragments and titles are parallel lists kept index-aligned by
     * addFragment, so position n has both its fragment and its tab title.
     */
    public final class SharePagerAdapter extends FragmentPagerAdapter {
        public final ArrayList<Fragment> fragments = new ArrayList<>();
        public final ArrayList<String> titles = new ArrayList<>();

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public @Nullable CharSequence getPageTitle(int position) {
            // Uses the same index as getItem, so a position outside the added pages throws
            // IndexOutOfBoundsException.
            return this.titles.get(position);
        }

        /**
         * Appends to both lists together; onCreate adds both pages before handing the adapter to
         * the pager.
         */
        public final void addFragment(@NotNull Fragment fragment, @NotNull String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        @Override
        public @NotNull Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        public SharePagerAdapter(@NotNull FragmentManager fragmentManager) {
            super(fragmentManager);
        }
    }

    public final boolean isAttachmentTooLarge(FMMessageBuilder messageBuilder) {
        return false;
    }

    @NotNull
    public final NetworkUsersViewModel getViewModelLazy() {
        Lazy lazy = this.vm$delegate;
        return (NetworkUsersViewModel) lazy.getValue();
    }

    @NotNull
    public final ChatAnalytics getChatAnalytics() {
        Lazy lazy = this.chatAnalytics$delegate;
        return (ChatAnalytics) lazy.getValue();
    }

    @NotNull
    public final ChannelsAnalytics getChannelsAnalytics() {
        Lazy lazy = this.channelsAnalytics$delegate;
        return (ChannelsAnalytics) lazy.getValue();
    }

    @Override
    public void onRoomSelected(@NotNull FMRoom f) {
        ArrayList<FMRoom> rooms = new ArrayList<>();
        rooms.add(f);
        this.shareToRooms(rooms);
    }

    /**
     * Hides progress first, then shows a dialog whose OK button only dismisses it; the activity
     * itself stays open.
     */
    public final void showErrorDialog(String title, String message) {
        this.showProgress(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, ColorHelper.Companion.getDialogTheme());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(this.getString(R.string.ok), null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public final void showProgress(boolean show) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, ColorHelper.Companion.getDialogTheme());
        builder.setView(R.layout.progress_bar);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        if (show) {
            dialog.show();
        } else {
            dialog.dismiss();
        }

    }

    /**
     * Drives the floating button and the subtitle from the current page and the selection count.
     * For example, on page 1 with count 3 the button appears and the subtitle becomes
     * number_selected formatted with 3. On page 1 with count 0, or on any page other than 0 and 1,
     * the button hides and the subtitle clears. On page 0 the button hides and the subtitle is
     * left as it was.
     */
    public final void onSelectionCountChanged(int count) {
        ActionBar actionBar;
        FloatingActionButton button;
        ViewPager pager = this.viewPager;
        if (pager == null) {
            // throw null raises a NullPointerException; viewPager and fab are assigned in
            // onCreate, so this method must not run before that.
            throw null;
        } else {
            if (pager.getCurrentItem() == 0) {
                button = this.fab;
                if (button == null) {
                    throw null;
                } else {
                    button.hide();
                }
            } else {
                pager = this.viewPager;
                if (pager == null) {
                    throw null;
                } else {
                    if (pager.getCurrentItem() == 1 && count > 0) {
                        button = this.fab;
                        if (button == null) {
                            throw null;
                        } else {
                            button.show();
                            actionBar = this.getSupportActionBar();
                            if (actionBar == null) {
                                throw null;
                            } else {
                                actionBar.setSubtitle(this.getString(R.string.number_selected, count));
                            }
                        }
                    } else {
                        button = this.fab;
                        if (button == null) {
                            throw null;
                        } else {
                            button.hide();
                            actionBar = this.getSupportActionBar();
                            if (actionBar == null) {
                                throw null;
                            } else {
                                actionBar.setSubtitle((CharSequence) null);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends every builder to each room in list order, then handles the outcome. Any exception
     * while handling a room is logged and ends the loop, so earlier rooms keep what they were sent
     * and later rooms get nothing. For example, with rooms A, B and C and a failure on B, A
     * receives all messages, B only the builders before the failing one, C none, and the failure
     * dialog appears. When shouldFinish is false the list must not be empty, because the first
     * room is opened afterwards.
     */
    public final void shareToRooms(List<FMRoom> rooms) {
        // Analytics
        getChannelsAnalytics().onRefresh();

        // An exhausted iterator sets success and breaks; a caught exception sets didFail and
        // breaks. The do-while repeats only after a room finishes normally.
        boolean didFail = false;
        Iterator<FMRoom> roomIterator = rooms.iterator();
        boolean success = false;
        do {
            // An empty rooms list reaches this point at once and counts as success.
            if (!roomIterator.hasNext()) {
                success = true;
                break;
            }

            FMRoom room = roomIterator.next();

            try {

                List<FMMessageBuilder> builders = this.messageBuilders;
                if (builders != null) {
                    Iterator<FMMessageBuilder> builderIterator = builders.iterator();

                    while (builderIterator.hasNext()) {
                        FMMessageBuilder messageBuilder = builderIterator.next();
                        if (this.isAttachmentTooLarge(messageBuilder)) {
                            String title = this.getString(R.string.error);
                            String message = this.getString(R.string.attachment_size_limit);
                            this.showErrorDialog(title, message);
                            // Returning here skips the outcome handling below, so the activity
                            // stays open behind the error dialog.
                            return;
                        }

                        // Only the first attachment decides the logged type. When the builder has
                        // no attachment this is null, and no attachment event is logged.
                        FMAttachmentBuilder attachment = CollectionsKt.firstOrNull(messageBuilder.getAttachments());

                        String attachmentType = null;

                        if (attachment != null) {
                            attachmentType = attachment.getAttachmentType();
                            ChatAnalytics chatAnalytics;
                            Visibility visibility;
                            // Each known attachment type logs one event of that type, marked GROUP
                            // for rooms that are not distinct and PRIVATE for distinct ones. A
                            // non-null type that matches none of the six values logs nothing here.
                            if (Objects.equals(attachmentType, FMAttachmentType.IMAGE.getValue())) {
                                // Analytics
                                if (!room.isDistinct()) {
                                    chatAnalytics = this.getChatAnalytics();
                                    visibility = Visibility.GROUP;
                                    chatAnalytics.logMessageSent(MessageType.IMAGE, visibility);
                                } else {
                                    chatAnalytics = this.getChatAnalytics();
                                    visibility = Visibility.PRIVATE;
                                    chatAnalytics.logMessageSent(MessageType.IMAGE, visibility);
                                }
                                // end of analytics
                            } else if (Objects.equals(attachmentType, FMAttachmentType.VIDEO.getValue())) {
                                // Analytics
                                if (!room.isDistinct()) {
                                    chatAnalytics = this.getChatAnalytics();
                                    visibility = Visibility.GROUP;
                                    chatAnalytics.logMessageSent(MessageType.VIDEO, visibility);
                                } else {
                                    chatAnalytics = this.getChatAnalytics();
                                    visibility = Visibility.PRIVATE;
                                    chatAnalytics.logMessageSent(MessageType.VIDEO, visibility);
                                }
                                // end of analytics

                            } else if (Objects.equals(attachmentType, FMAttachmentType.AUDIO.getValue())) {
                                // Analytics
                                if (!room.isDistinct()) {
                                    chatAnalytics = this.getChatAnalytics();
                                    visibility = Visibility.GROUP;
                                    chatAnalytics.logMessageSent(MessageType.AUDIO, visibility);
                                } else {
                                    chatAnalytics = this.getChatAnalytics();
                                    visibility = Visibility.PRIVATE;
                                    chatAnalytics.logMessageSent(MessageType.AUDIO, visibility);
                                }
                                // end of analytics

                            } else if (Objects.equals(attachmentType, FMAttachmentType.LOCATION.getValue())) {
                                // Analytics
                                if (!room.isDistinct()) {
                                    chatAnalytics = this.getChatAnalytics();
                                    visibility = Visibility.GROUP;
                                    chatAnalytics.logMessageSent(MessageType.LOCATION, visibility);
                                } else {
                                    chatAnalytics = this.getChatAnalytics();
                                    visibility = Visibility.PRIVATE;
                                    chatAnalytics.logMessageSent(MessageType.LOCATION, visibility);
                                }
                                // end of analytics

                            } else if (Objects.equals(attachmentType, FMAttachmentType.FILE.getValue())) {
                                // Analytics
                                if (!room.isDistinct()) {
                                    chatAnalytics = this.getChatAnalytics();
                                    visibility = Visibility.GROUP;
                                    chatAnalytics.logMessageSent(MessageType.FILE, visibility);
                                } else {
                                    chatAnalytics = this.getChatAnalytics();
                                    visibility = Visibility.PRIVATE;
                                    chatAnalytics.logMessageSent(MessageType.FILE, visibility);
                                }
                                // end of analytics

                            } else if (Objects.equals(attachmentType, FMAttachmentType.CONTACT.getValue())) {
                                // Analytics
                                if (!room.isDistinct()) {
                                    chatAnalytics = this.getChatAnalytics();
                                    visibility = Visibility.GROUP;
                                    chatAnalytics.logMessageSent(MessageType.CONTACT, visibility);
                                } else {
                                    chatAnalytics = this.getChatAnalytics();
                                    visibility = Visibility.PRIVATE;
                                    chatAnalytics.logMessageSent(MessageType.CONTACT, visibility);
                                }
                                // end of analytics
                            } else if (attachmentType == null) {
                                // Analytics
                                if (!room.isDistinct()) {
                                    // Reached when an attachment exists but reports no type, so it
                                    // is logged as UNKNOWN.
                                    chatAnalytics = this.getChatAnalytics();
                                    visibility = Visibility.GROUP;
                                    chatAnalytics.logMessageSent(MessageType.UNKNOWN, visibility);
                                } else {
                                    chatAnalytics = this.getChatAnalytics();
                                    visibility = Visibility.PRIVATE;
                                    chatAnalytics.logMessageSent(MessageType.UNKNOWN, visibility);
                                }
                                // end of analytics

                            }
                        }

                        ChatAnalytics chatAnalytics;

                        Visibility visibility;
                        // Every builder also logs a TEXT event with the room's visibility, after
                        // any attachment event. A builder carrying an image therefore logs both
                        // IMAGE and TEXT.
                        if (!room.isDistinct()) {
                            // Analytics
                            chatAnalytics = this.getChatAnalytics();
                            visibility = Visibility.GROUP;
                            chatAnalytics.logMessageSent(MessageType.TEXT, visibility);
                            // end of analytics
                        } else {
                            // Analytics
                            chatAnalytics = this.getChatAnalytics();
                            visibility = Visibility.PRIVATE;
                            chatAnalytics.logMessageSent(MessageType.TEXT, visibility);
                            // end of analytics
                        }

                        // Logging happens before sending, so a builder whose send throws has
                        // already been counted in analytics.
                        room.sendMessage(messageBuilder);
                    }
                } else {
                    // A null messageBuilders list raises NullPointerException here, and the catch
                    // below turns it into the failure path.
                    throw null;
                }
            } catch (Exception e) {
                // Any Exception for this room is logged, marks the share as failed and leaves the
                // room loop.
                Logger2.error(e);
                didFail = true;
                success = false;
                break;
            }
        } while (!didFail);


        if (success) {
            // With shouldFinish set, the activity finishes at once; the progress hide is posted
            // half a second later on a Handler tied to the current thread's looper.
            if (this.shouldFinish) {
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        ShareToActivityKt.this.showProgress(false);
                    }
                }, 500L);
                this.finish();
            } else {
                // Opens only the first room, even when several were shared.
                FMRoom room = rooms.get(0);
                this.startActivity(RoomDetailActivity.Companion.createIntent(this, room.getRoomId()));
                this.showProgress(false);
            }
        } else {
            // On failure, the dialog's OK button finishes the activity, so the share is not
            // retried from here.
            this.showProgress(false);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, ColorHelper.Companion.getDialogTheme());
            builder.setMessage(R.string.activity_share_to_failed);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    ShareToActivityKt.this.finish();
                }
            });
            builder.create().show();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a current account, only the registration notice is set up. The pager, the
        // floating button and the selection observer are never created in that case.
        if (FMAccount.Companion.current() == null) {
            this.setContentView(R.layout.activity_chat_share_registration_required);

            try {
                // getActionBar returns the platform action bar, not the support one. When it is
                // null, the NullPointerException from throw null is caught and printed, so the
                // notice is still shown.
                android.app.ActionBar actionBar = ShareToActivityKt.this.getActionBar();
                if (actionBar == null) {
                    throw null;
                } else {
                    actionBar.hide();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Button button = (Button) this.findViewById(R.id.btn_registration_required);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ShareToActivityKt.this.finish();
                }
            });
        } else {
            try {
                String json;
                // Saved state takes priority over the intent, so a recreated activity reads the
                // copies that onSaveInstanceState stored.
                if (savedInstanceState != null) {
                    json = savedInstanceState.getString("ARG_SM_MESSAGE_BUILDER");
                } else {
                    Intent intent = this.getIntent();
                    Bundle extras = intent.getExtras();
                    // An intent without extras throws here; the catch below logs it and finishes
                    // the activity.
                    if (extras == null) {
                        throw null;
                    }

                    json = extras.getString("ARG_SM_MESSAGE_BUILDER");
                }

                if (savedInstanceState != null) {
                    this.shouldFinish = savedInstanceState.getBoolean("ARG_SHOULD_FINISH");
                } else {
                    Intent intent = this.getIntent();
                    Bundle extras = intent.getExtras();
                    if (extras == null) {
                        throw null;
                    }

                    this.shouldFinish = extras.getBoolean("ARG_SHOULD_FINISH");
                }

                String jsonArrayString = json;
                // The TypeToken subclass keeps List<FMMessageBuilder> available at runtime, so
                // Gson builds FMMessageBuilder objects and not generic maps.
                Type type = (new MessageBuilderListType()).getType();
                List mBuilders = (List) (new Gson()).fromJson(jsonArrayString, type);
                // Copied into a mutable list. A string that Gson cannot parse throws into the
                // catch below.
                this.messageBuilders = CollectionsKt.toMutableList((Collection) mBuilders);
            } catch (Exception e) {
                // Any failure while reading extras or parsing ends the activity before any share
                // layout is set.
                Logger2.error(e);
                finish();
                return;
            }

            this.setContentView(R.layout.activity_chat_share_view);
            Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
            toolbar.setTitle(R.string.title_activity_share);
            this.setSupportActionBar(toolbar);
            if (this.getSupportActionBar() != null) {
                ActionBar actionBar = this.getSupportActionBar();
                if (actionBar == null) {
                    throw null;
                }

                actionBar.setDisplayHomeAsUpEnabled(true);
            }

            // The order in which pages are added fixes the indices that onSelectionCountChanged
            // tests: chats at 0, contacts at 1.
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            ShareToActivityKt.SharePagerAdapter adapter = new ShareToActivityKt.SharePagerAdapter(fragmentManager);
            this.contactSelectFragment = ContactSelectFragment.Companion.newInstance(true);
            ChatSelectFragment chatsFragment = new ChatSelectFragment();
            String title = this.getString(R.string.chat_share_segment_chats);
            adapter.addFragment(chatsFragment, title);
            Fragment contactsFragment = this.contactSelectFragment;

            title = this.getString(R.string.chat_share_segment_contacts);
            adapter.addFragment(contactsFragment, title);
            this.viewPager = (ViewPager) this.findViewById(R.id.viewPager);
            ViewPager pager = this.viewPager;
            if (pager == null) {
                throw null;
            }

            pager.setAdapter(adapter);
            pager = this.viewPager;
            if (pager == null) {
                throw null;
            }

            // Recomputes the button and subtitle on every page switch from the selection held in
            // the view model, because switching pages does not change that list.
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // A null selection skips the update and leaves the button as it was.
                    if (ShareToActivityKt.this.getViewModelLazy().getSelectedUsers().getValue() != null) {
                        ShareToActivityKt activity = ShareToActivityKt.this;
                        List<ChipItem> selected = activity.getViewModelLazy().getSelectedUsers().getValue();
                        if (selected == null) {
                            throw null;
                        } else {
                            activity.onSelectionCountChanged(selected.size());
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            TabLayout tabs = (TabLayout) this.findViewById(R.id.tabs);
            // Tab labels come from the adapter's getPageTitle, so they follow the titles added
            // above.
            tabs.setupWithViewPager(this.viewPager);
            // fab and viewPager must both be assigned before the selection observer and the
            // initial onSelectionCountChanged call below, because both dereference them.
            this.fab = (FloatingActionButton) this.findViewById(R.id.fab);
            FloatingActionButton button = this.fab;
            if (button == null) {
                throw null;
            }

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // rooms and mSelected are shared by every observer created in this click;
                    // rooms collects one composed room per selected user.
                    final ArrayList<FMRoom> rooms = new ArrayList<>();
                    final ArrayList<FMParticipant> participants = new ArrayList<>();

                    List<ChipItem> mSelected = Objects.requireNonNull(ShareToActivityKt.this.getViewModelLazy().getSelectedUsers().getValue());

                    for (final ChipItem item : mSelected) {

                        // Each selected user becomes one participant. A missing user or uuid gives
                        // an empty identifier and does not skip the user.
                        FMParticipant participant = new FMParticipant();
                        User user = item.getUser();
                        String userUuid;
                        if (user == null || (userUuid = user.getUserUuid()) == null) {
                            userUuid = "";
                        }
                        participant.setIdentifier(userUuid);
                        participants.add(participant);

                        // Each room is distinct, of type SINGLE, with an empty title and empty
                        // details, and belongs to the account's active domain.
                        FMRoomBuilder roomBuilder = new FMRoomBuilder.Builder()
                                .setRoomUsers(participants)
                                .setIsDistinct(true)
                                .setRoomTitle("")
                                .setRoomDetails("")
                                .setDomainID(FMAccountService.Companion.getShared().getActiveDomainId())
                                .setType(FMRoomType.SINGLE)
                                .build();

                        // Results arrive asynchronously and are bound to this activity's
                        // lifecycle. Non-success results and null data are ignored, so a user
                        // whose room fails keeps the share from running.
                        FMRoomService.Companion.getShared().composeRoom(roomBuilder)
                                .observe(ShareToActivityKt.this, new Observer<FMResult<FMRoom>>() {
                            @Override
                            public final void onChanged(FMResult<FMRoom> fmes) {
                                if (fmes.status == Status.SUCCESS) {
                                    if (fmes.data != null) {
                                        FMRoom data = fmes.data;
                                        if (data == null) {
                                            throw null;
                                        }

                                        rooms.add(data);
                                        // Sharing is triggered once a room has arrived for every
                                        // user selected when the button was pressed, whatever
                                        // the order of arrival. If any room fails nothing is
                                        // shared.
                                        if (rooms.size() == mSelected.size()) {
                                            ShareToActivityKt.shareToRoomsFrom(ShareToActivityKt.this, rooms);
                                        }
                                    }
                                }

                            }
                        });
                        // Clearing Participants
                        participants.clear();

                    }

                }
            });

            // Initialize Observers
            this.getViewModelLazy().getSelectedUsers().observe(this, new Observer<List<ChipItem>>() {
                @Override
                public final void onChanged(List<ChipItem> list) {
                    // Every change to the selection recomputes the button and subtitle from the
                    // list size.
                    ShareToActivityKt.this.onSelectionCountChanged(list.size());
                }
            });

            // Sets the starting state with nothing selected; on the initial page 0 this hides the
            // button.
            this.onSelectionCountChanged(0);

        }
    }

    /**
     * Stores the original intent extras, not messageBuilders, so a recreated activity re-parses
     * the same JSON. With no extras the keys are absent, and a restore reads null for the message
     * JSON and false for shouldFinish.
     */
    @Override
    protected void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            outState.putString("ARG_SM_MESSAGE_BUILDER", extras.getString("ARG_SM_MESSAGE_BUILDER"));
            outState.putBoolean("ARG_SHOULD_FINISH", extras.getBoolean("ARG_SHOULD_FINISH"));
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // The up arrow enabled in onCreate closes the share screen; the item is still passed on to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Static entry point that lets the anonymous room observer in the button handler start the
     * share on this activity.
     */
    public static final void shareToRoomsFrom(ShareToActivityKt activity, List rooms) {
        activity.shareToRooms(rooms);
    }

    public static final class Companion {
        @NotNull
        public final Intent createIntent(@NotNull Context context, @NotNull FMMessageBuilder fmMessageBuilder, boolean shouldFinish) {
            ArrayList<FMMessageBuilder> fmMessageBuilders = new ArrayList<>();
            fmMessageBuilders.add(fmMessageBuilder);
            return this.createIntent(context, fmMessageBuilders, shouldFinish);
        }

        @NotNull
        public final Intent createIntent(@NotNull Context context, @NotNull List<FMMessageBuilder> fmMessageBuilders, boolean shouldFinish) {
            // Create Intent
            Intent intent = new Intent(context, ShareToActivityKt.class);

            // Serialize messages
            Gson gson = (new GsonBuilder()).create();
            // Each builder is turned into JSON by Gson and parsed back into a JSONObject, so the
            // whole list fits in one JSONArray string. A builder that fails either step is logged
            // and left out, so the array can hold fewer items than the list.
            JSONArray jArray = new JSONArray();
            for (FMMessageBuilder fmMessageBuilder : fmMessageBuilders) {
                try {
                    String json = gson.toJson(fmMessageBuilder);
                    jArray.put(new JSONObject(json));
                } catch (Exception e) {
                    Logger2.error(e);
                }
            }

            String jsonArrayString = jArray.toString();
            // These keys must match the ones read in onCreate and copied in onSaveInstanceState.
            intent.putExtra("ARG_SM_MESSAGE_BUILDER", jsonArrayString);
            intent.putExtra("ARG_SHOULD_FINISH", shouldFinish);
            return intent;
        }

        public Companion() {
        }
    }


}
