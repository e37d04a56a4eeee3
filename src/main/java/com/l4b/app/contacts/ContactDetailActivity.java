/*
 * Hosts a contact's detail screen. onCreate logs the opening through the analytics service, binds
 * the layout to the theme palette and sets up the toolbar, which it also hands to the group-detail
 * view model. readArguments then gathers the user UUID and the from-chat and from-notification
 * flags, and showContactFragment places the matching ContactDetailFragment in the container.
 * Analytics, palette and both view models come from the loader classes, resolved lazily on first
 * access. The intent built by createIntent carries only the UUID, so the two flags are read back
 * as false unless a caller adds them.
 */
package com.l4b.app.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.latch.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ContactDetailBinding;
import unnamed.ContactDetailFragment;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.fragment.app.FragmentTransaction;
import unnamed.GroupDetailViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.ThemeColorPalette;
import unnamed.ContactsAnalytics;

public final class ContactDetailActivity extends AppCompatActivity {

    /**
     * Static holder for createIntent; the marker constructor only delegates to the plain one.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @Nullable
    public ContactDetailFragment fragment;
    public Toolbar toolbar;
    /**
     * Null only when neither the bundle nor the intent has extras; otherwise a missing key reads
     * as false, because getBoolean defaults to false.
     */
    public Boolean fromChat;
    public Boolean fromNotification;
    public ContactDetailBinding binding;
    /**
     * Both delegates wrap loaders that resolve through Koin, so nothing is looked up until the
     * matching getter is first called.
     */
    public final Lazy contactAnalytics$delegate = LazyKt.lazy(new ContactAnalyticsLoader(this, null, null));
    public final Lazy groupDetailViewModel$delegate = LazyKt.lazy(new GroupDetailViewModelLoader(this, null, null));
    @NotNull
    public final Lazy colorPalette$delegate;

    @NotNull
    public static Intent createIntent(@NotNull Context context, @NotNull String userUuid) {
        return Companion.createIntent(context, userUuid);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final Intent createIntent(@NotNull Context context, @NotNull String userUuid) {
            Intent intent = new Intent(context, ContactDetailActivity.class);
            intent.putExtra("ARG_USER_UUID", userUuid);
            return intent;
        }
    }

    /**
     * Because getValue is never called on this lazy, its loader never runs and no
     * RoomDetailViewModel is resolved.
     */
    public ContactDetailActivity() {
        // The room detail view model is created lazily but never kept
        LazyKt.lazy(new RoomDetailViewModelLoader(this, null, null));
        // Assigned here because the field is final and has no initializer.
        colorPalette$delegate = LazyKt.lazy(new ColorPaletteLoader(this, null, null));
    }

    /**
     * The first call runs GroupDetailViewModelLoader; later calls return the value the lazy has
     * cached.
     */
    public final GroupDetailViewModel getGroupDetailViewModel() {
        Lazy lazy = this.groupDetailViewModel$delegate;
        return (GroupDetailViewModel) lazy.getValue();
    }

    public final ContactsAnalytics getContactAnalytics() {
        Lazy lazy = this.contactAnalytics$delegate;
        return (ContactsAnalytics) lazy.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        getContactAnalytics().logContactDetailOpened();
        // Inflates the layout, sets it as the content view and returns its generated binding; the
        // palette must be set on the binding before it is drawn.
        this.binding = (ContactDetailBinding) DataBindingUtil.setContentView(this, R.layout.activity_contact_detail_new);
        this.binding.setColorPalette(getColorPalette());
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar.setTitle(R.string.chat_share_type_contact);
        setSupportActionBar(this.toolbar);
        if (this.toolbar != null) {
            GroupDetailViewModel groupDetailViewModel = getGroupDetailViewModel();
            groupDetailViewModel.setToolbar(this.toolbar);
        }
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Passes the saved-state bundle, so values restored after recreation take precedence over
        // the launch intent.
        readArguments(bundle);
    }

    /**
     * Each of the three values comes from the saved bundle when that bundle holds its key,
     * otherwise from the intent extras. Example: a first launch via createIntent has a null bundle
     * and extras holding only ARG_USER_UUID, giving that UUID with fromChat false and
     * fromNotification false.
     */
    public final void readArguments(Bundle bundle) {
        Bundle bundle2;
        String userUuid = null;
        if (bundle == null || !bundle.containsKey("ARG_USER_UUID")) {
            Intent intent2 = getIntent();
            if (intent2 != null) {
                Bundle extras = intent2.getExtras();
                if (extras != null) {
                    userUuid = extras.getString("ARG_USER_UUID");
                }
            }
        } else {
            userUuid = bundle.getString("ARG_USER_UUID");
        }
        if (bundle == null || !bundle.containsKey("ARG_FROM_CHAT")) {
            Intent intent3 = getIntent();
            bundle2 = intent3 != null ? intent3.getExtras() : null;
            this.fromChat = bundle2 != null ? Boolean.valueOf(bundle2.getBoolean("ARG_FROM_CHAT")) : null;
        } else {
            this.fromChat = Boolean.valueOf(bundle.getBoolean("ARG_FROM_CHAT"));
        }
        if (bundle == null || !bundle.containsKey("ARG_FROM_NOTIFICATION")) {
            Intent intent4 = getIntent();
            bundle2 = intent4 != null ? intent4.getExtras() : null;
            this.fromNotification = bundle2 != null ? Boolean.valueOf(bundle2.getBoolean("ARG_FROM_NOTIFICATION")) : null;
        } else {
            this.fromNotification = Boolean.valueOf(bundle.getBoolean("ARG_FROM_NOTIFICATION"));
        }
        showContactFragment(userUuid);
    }

    /**
     * Picks the fragment by priority: chat first, then notification, then plain. With both flags
     * true, the chat variant is used and the notification flag is ignored. A null flag counts as
     * not set.
     */
    public final void showContactFragment(String userUuid) {
        ContactDetailFragment contactDetailFragment;
        if (this.fromChat != null && Boolean.TRUE.equals(this.fromChat)) {
            contactDetailFragment = ContactDetailFragment.Companion.newInstance(userUuid, this.fromChat.booleanValue());
        } else {
            if (this.fromNotification != null && Boolean.TRUE.equals(this.fromNotification)) {
                contactDetailFragment = ContactDetailFragment.Companion.newInstanceFromNotification(userUuid, this.fromNotification);
            } else {
                contactDetailFragment = ContactDetailFragment.Companion.newInstance(userUuid);
            }
        }
        this.fragment = contactDetailFragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace leaves a single fragment in the container even if this runs again. The tag is
        // the fragment's simple class name, so it can be found again by that tag.
        transaction.replace(R.id.fragment_container, this.fragment, this.fragment.getClass().getSimpleName());
        transaction.commit();
    }

    /**
     * Resolved through ColorPaletteLoader on first call and cached afterwards.
     */
    @NotNull
    public final ThemeColorPalette getColorPalette() {
        Lazy lazy = this.colorPalette$delegate;
        return (ThemeColorPalette) lazy.getValue();
    }
}
