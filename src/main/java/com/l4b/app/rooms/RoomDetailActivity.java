/*
 * Shows the detail screen for one room. The room id comes from saved state or the launching
 * intent, and the room is fetched asynchronously from FMRoomService. On the main thread the view
 * model then receives the room, its badges are cleared, the toolbar is bound to the view model's
 * title and the RoomDetailFragment is added. A missing id or a null room closes the activity. The
 * palette, executors and view model resolve lazily through the factory classes, so each is first
 * built when onCreate or the callback uses it.
 */
package com.l4b.app.rooms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.ixvobex.messenger.sdk.main.FMRoomService;
import com.ixvobex.messenger.sdk.repository.RepoCallback;
import com.ixvobex.messenger.sdk.repository.models.FMRoom;
import com.latch.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ActivityRoomDetailBinding;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DiskNetworkMainExecutors;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import unnamed.RoomDetailFragment;
import com.l4b.app.rooms.RoomDetailViewModel;
import unnamed.ThemeColorPalette;

public final class RoomDetailActivity extends AppCompatActivity {
    public static final KProperty[] $$delegatedProperties;
    /**
     * The same key is used for the intent extra and for the saved-state lookup in onCreate.
     */
    private static final String ARG_ROOM_ID = "ARG_ROOM_ID";
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned in onCreate; reading it earlier through access$getBinding$p throws
     * UninitializedPropertyAccessException.
     */
    public ActivityRoomDetailBinding binding;
    public final Lazy colorPalette$delegate = LazyKt.lazy(new ColorPaletteFactory(this, null, null));
    public final Lazy appExecutors$delegate = LazyKt.lazy(new AppExecutorsFactory(this, null, null));
    public final Lazy roomDetailViewModel$delegate = LazyKt.lazy(new RoomDetailViewModelFactory(this, null, null));
    /**
     * Created with the activity, but showFragment adds it only when no fragment with its tag is
     * present, so a fragment restored by the system is kept instead.
     */
    public RoomDetailFragment roomFragment = new RoomDetailFragment();

    static {
        KProperty[] kPropertyArr = new KProperty[3];
        PropertyReference1Impl colorPaletteProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RoomDetailActivity.class), "colorPalette",
                "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
        Reflection.property1(colorPaletteProperty);
        kPropertyArr[0] = colorPaletteProperty;
        PropertyReference1Impl appExecutorsProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RoomDetailActivity.class), "appExecutors",
                "getAppExecutors()Lcom/l4b/app/core/AppExecutors;");
        Reflection.property1(appExecutorsProperty);
        kPropertyArr[1] = appExecutorsProperty;
        PropertyReference1Impl roomDetailViewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RoomDetailActivity.class), "roomDetailViewModel",
                "getRoomDetailViewModel()Lcom/l4b/app/rooms/RoomDetailViewModel;");
        Reflection.property1(roomDetailViewModelProperty);
        kPropertyArr[2] = roomDetailViewModelProperty;
        $$delegatedProperties = kPropertyArr;
    }

    /**
     * Lets the anonymous observer in setupView read binding, throwing rather than returning null
     * if it is not yet set.
     */
    public static final ActivityRoomDetailBinding access$getBinding$p(RoomDetailActivity roomDetailActivity) {
        ActivityRoomDetailBinding activityRoomDetailBinding = roomDetailActivity.binding;
        if (activityRoomDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return activityRoomDetailBinding;
    }

    public final ThemeColorPalette getColorPalette() {
        Lazy lazy = this.colorPalette$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return (ThemeColorPalette) lazy.getValue();
    }

    public final DiskNetworkMainExecutors getAppExecutors() {
        Lazy lazy = this.appExecutors$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        return (DiskNetworkMainExecutors) lazy.getValue();
    }

    public final RoomDetailViewModel getRoomDetailViewModel() {
        Lazy lazy = this.roomDetailViewModel$delegate;
        KProperty kProperty = $$delegatedProperties[2];
        return (RoomDetailViewModel) lazy.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout, sets it as the content view and returns its typed binding.
        ViewDataBinding bindActivity = DataBindingUtil.setContentView(this, R.layout.activity_room_detail);
        Intrinsics.checkNotNullExpressionValue(bindActivity, "DataBindingUtil.setConte…ity_room_detail\n        )");
        this.binding = (ActivityRoomDetailBinding) bindActivity;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The palette is resolved here, on first use, through ColorPaletteFactory.
        this.binding.setColorPalette(getColorPalette());
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Lets LiveData expressions in the layout update while this activity's lifecycle allows.
        this.binding.setLifecycleOwner(this);
        String roomId = null;
        // A saved-state value wins when the key is present; otherwise the extra set by
        // createIntent is read, and it may be null.
        if (savedInstanceState == null || !savedInstanceState.containsKey(ARG_ROOM_ID)) {
            roomId = getIntent().getStringExtra(ARG_ROOM_ID);
        } else {
            roomId = savedInstanceState.getString(ARG_ROOM_ID);
        }
        if (roomId != null) {
            // View work is posted to the main-thread executor, so it does not depend on the thread
            // the callback is delivered on.
            FMRoomService.Companion.getShared().getRoom(roomId, new RepoCallback<FMRoom>() {
                @Override
                public void onResponse(@Nullable final FMRoom room) {
                    if (room != null) {
                        RoomDetailActivity.this.getAppExecutors().getMainThread().execute(new Runnable() {
                            @Override
                            public final void run() {
                                // The room is set first, so it is already in the view model when
                                // the title observer and the fragment are set up.
                                RoomDetailActivity.this.getRoomDetailViewModel().setRoom(room);
                                room.clearBadges();
                                RoomDetailActivity.this.setupView();
                                RoomDetailActivity.this.showFragment();
                            }
                        });
                    } else {
                        // With no room to show, the screen closes.
                        RoomDetailActivity.this.finish();
                    }
                }
            });
        } else {
            finish();
        }
    }

    public final void showFragment() {
        RoomDetailFragment roomDetailFragment = this.roomFragment;
        // Keeps a repeat call, or a fragment restored by the system, from adding a second copy.
        if (getSupportFragmentManager().findFragmentByTag(roomDetailFragment.getClass().getSimpleName()) != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Tagged with the class simple name, for example "RoomDetailFragment". The commit only
        // schedules the add, so the fragment is not attached when this returns.
        transaction.add(R.id.fragment_container, roomDetailFragment, roomDetailFragment.getClass().getSimpleName());
        // The add goes through even if state has already been saved, which the asynchronous room
        // callback can come after; in that case the add can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    public final void setupView() {
        // Bound to this activity's lifecycle: titles arrive only while it is started, and the
        // observer is removed on destroy.
        getRoomDetailViewModel().getTitleLive().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                Toolbar toolbar = RoomDetailActivity.access$getBinding$p(RoomDetailActivity.this).toolbar;
                Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
                toolbar.setTitle(it);
            }
        });
        ActivityRoomDetailBinding activityRoomDetailBinding = this.binding;
        if (activityRoomDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Once the toolbar is set as the action bar, getSupportActionBar returns its action bar,
        // and the up arrow reports android.R.id.home to onOptionsItemSelected.
        setSupportActionBar(activityRoomDetailBinding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the up arrow is handled here, as a back press; other items go to the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        onBackPressed();
        return true;
    }

    @NotNull
    public static Intent createIntent(@NotNull Context context, @NotNull String roomId) {
        return Companion.createIntent(context, roomId);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        @NotNull
        public final Intent createIntent(@NotNull Context context, @NotNull String roomId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(roomId, "roomId");
            Intent intent = new Intent(context, RoomDetailActivity.class);
            // Only the room id is passed; onCreate finishes the activity if it is absent.
            intent.putExtra(RoomDetailActivity.ARG_ROOM_ID, roomId);
            return intent;
        }
    }
}
