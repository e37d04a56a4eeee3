/*
 * Shows a link-selection fragment for one messenger room. onCreate reads the room id from the
 * intent, binds the layout with the theme palette, sets up the toolbar and then asks the shared
 * room service for the room. The answer arrives in a callback: a room is stored in the
 * activity-scoped RoomDetailViewModel and the fragment is added, while a null room finishes the
 * activity. The view model and the palette are each resolved lazily through the Koin getters in
 * this package.
 */
package com.l4b.app.links;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixvobex.messenger.sdk.main.FMRoomService;
import com.ixvobex.messenger.sdk.repository.RepoCallback;
import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.latch.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ActivityLinkSelectBinding;
import unnamed.LinkSelectionFragment;
import com.l4b.app.rooms.RoomDetailViewModel;
import unnamed.ThemeColorPalette;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

public final class FMLinkSelectActivity extends AppCompatActivity {
    /**
     * Resolved on the first getViewModel call through ViewModelGetter, scoped to this activity's
     * view-model store, with no qualifier and no parameters.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelGetter(this, null, null));
    /**
     * Resolved on the first getColorPalette call from Koin's root scope, also with no qualifier
     * and no parameters.
     */
    public final Lazy colorPalette = LazyKt.lazy(new KoinRootGetter(this, null, null));

    /**
     * Created together with the activity, but showFragment adds it only when the fragment manager
     * holds no fragment under its tag yet.
     */
    public LinkSelectionFragment fragment = new LinkSelectionFragment();
    public ActivityLinkSelectBinding binding;

    public static final Companion Companion = new Companion();

    @NotNull
    public static Intent createIntent(@NotNull Context context, @Nullable String roomId) {
        return Companion.createIntent(context, roomId);
    }

    public static final class Companion {
        @NotNull
        public final Intent createIntent(@NotNull Context context, @Nullable String roomId) {
            Intent intent = new Intent(context, FMLinkSelectActivity.class);
            // A null room id is stored as it is; onCreate later turns it into an empty string for
            // the lookup.
            intent.putExtra("ARG_ROOM_ID", roomId);
            return intent;
        }
    }

    public final ThemeColorPalette getColorPalette() {
        return (ThemeColorPalette) colorPalette.getValue();
    }

    public final RoomDetailViewModel getViewModel() {
        return (RoomDetailViewModel) viewModel.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_link_select);
        String anArgument = getIntent().getStringExtra("ARG_ROOM_ID");

        binding = (ActivityLinkSelectBinding) DataBindingUtil.setContentView(this, R.layout.activity_link_select);
        binding.setPalette(getColorPalette());
        binding.setLifecycleOwner(this);

        setupToolbar();

        // The lookup is asynchronous, so the fragment appears only after the callback runs. A
        // missing id is sent as "" and a null room closes the screen.
        FMRoomService.Companion.getShared().getRoom(anArgument == null ? "" : anArgument,
                new RepoCallback<FMRoom>() {
            @Override
            public final void onResponse(@Nullable FMRoom room) {
                if (room != null) {
                    getViewModel().setRoom(room);
                    showFragment();
                } else {
                    finish();
                }
            }
        });
    }

    public final void showFragment() {
        // The tag is the simple class name, which is the same tag used in the add below, so
        // repeated calls add at most one fragment.
        if (getSupportFragmentManager().findFragmentByTag(LinkSelectionFragment.class.getSimpleName()) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        LinkSelectionFragment fragment = this.fragment;
        transaction.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
        // The callback can arrive after the activity has saved its state, and
        // commitAllowingStateLoss lets the commit go through then instead of throwing
        // IllegalStateException.
        transaction.commitAllowingStateLoss();
    }

    public final void setupToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(getString(R.string.channel_settings_title_links));
        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
