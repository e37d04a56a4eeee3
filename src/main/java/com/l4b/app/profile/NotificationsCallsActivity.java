/*
 * Shows CallsNotificationsFragment under a data-bound toolbar. onCreate sets the layout, binds the
 * lazily resolved ThemeColorPalette, configures the toolbar title and up button, attaches the
 * fragment, then watches the view model's total badge text and rebuilds the options menu on each
 * change. The view model and palette come from Koin through two Lazy delegates that resolve on
 * first use inside onCreate. Callers get the launch intent from the static companion Launcher.
 */
package com.l4b.app.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.CallsNotificationsFragment;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.fragment.app.FragmentTransaction;
import unnamed.FrameToolbarBinding;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.Observer;
import unnamed.ProfileNotificationsViewModel;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import unnamed.ThemeColorPalette;

/**
 * This activity represents the call notification settings in the profile
 * settings.
 */

public final class NotificationsCallsActivity extends AppCompatActivity {

    /**
     * Slot 0 is viewModel and slot 1 colorPalette; the getters index these positions.
     */
    public static final KProperty[] $$delegatedProperties;

    public static final Launcher companion;

    /**
     * Replaced by the FragmentManager's copy in showFragment when one already exists, so after
     * recreation this field points at the fragment actually on screen.
     */
    public CallsNotificationsFragment fragment = new CallsNotificationsFragment();

    /**
     * Set in onCreate before setupToolbar, which dereferences it; calling setupToolbar earlier
     * would throw NullPointerException.
     */
    public FrameToolbarBinding binding;

    /**
     * Captures this activity as ViewModelStoreOwner; the view model is first fetched at the end of
     * onCreate.
     */
    @NotNull
    public final Lazy viewModel$delegate = LazyKt.lazy(new CallsViewModelProvider(this, null, null));

    public final Lazy colorPalette$delegate = LazyKt.lazy(new CallsColorPaletteProvider(this, null, null));

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotificationsCallsActivity.class), "viewModel",
                "getViewModel()Lcom/l4b/app/viewModel/ProfileNotificationsViewModel;");
        Reflection.property1(viewModelProperty);
        properties[0] = viewModelProperty;
        PropertyReference1Impl colorPaletteProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotificationsCallsActivity.class), "colorPalette",
                "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
        Reflection.property1(colorPaletteProperty);
        properties[1] = colorPaletteProperty;
        $$delegatedProperties = properties;
        companion = new Launcher(null);
    }

    public final ThemeColorPalette getColorPalette() {

        Lazy lz = colorPalette$delegate;
        KProperty prop = $$delegatedProperties[1];
        return (ThemeColorPalette)lz.getValue();

    }

    @NotNull
    public final ProfileNotificationsViewModel getViewModel() {

        Lazy lz = viewModel$delegate;
        KProperty prop = $$delegatedProperties[0];
        return (ProfileNotificationsViewModel)lz.getValue();

    }

    public final void showFragment() {
        // The lookup tag is the fragment's simple class name, the same tag used when adding, so a
        // restored fragment is found and reused instead of a second copy being added.
        Object existing = getSupportFragmentManager().findFragmentByTag(fragment.getClass().getSimpleName());
        if (existing instanceof CallsNotificationsFragment) {
            fragment = (CallsNotificationsFragment) existing;
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
        transaction.commit();
    }

    public final void setupToolbar() {
        Toolbar toolbar = binding.toolbar;
        toolbar.setTitle(this.getString(R.string.channel_settings_title_notifications));
        this.setSupportActionBar(binding.toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_notifications_channels);
        // DataBindingUtil.setContentView inflates the layout again and makes it the content view;
        // the binding belongs to this inflation.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_notifications_channels);

        this.binding = (FrameToolbarBinding)viewDataBinding;
        // First access to colorPalette, which resolves it from Koin; the layout variable named
        // viewModel receives the palette.
        binding.setViewModel(this.getColorPalette());
        binding.setLifecycleOwner(this);
        this.setupToolbar();
        this.showFragment();
        // Observed with this activity as owner, so delivery stops once it is destroyed.
        this.getViewModel().getTotalBadgeText().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                NotificationsCallsActivity.this.invalidateOptionsMenu();

            }
        });

    }

    public static final class Launcher {
        public Launcher() {
        }

        @NotNull
        public final Intent createIntent(@NotNull Context context) {

            return new Intent(context, NotificationsCallsActivity.class);
        }

        /**
         * Only delegates to the no-argument constructor; the static block calls it with null.
         */
        public Launcher(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
