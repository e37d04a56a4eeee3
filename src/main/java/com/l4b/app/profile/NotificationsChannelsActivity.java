/*
 * Shows ProfileNotificationsFragment, built around this activity, beneath a data-bound toolbar.
 * onCreate sets the layout, binds the lazily resolved ThemeColorPalette, configures the toolbar,
 * adds the fragment only on a fresh start, then follows the view model's total badge text and
 * invalidates the options menu on each change. The view model and palette are Koin lookups held in
 * Lazy delegates and first resolved inside onCreate. The static companion Launcher builds the
 * explicit launch intent.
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

import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.fragment.app.FragmentTransaction;
import unnamed.FrameToolbarBinding;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.Observer;
import unnamed.ProfileNotificationsFragment;
import unnamed.ProfileNotificationsViewModel;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import unnamed.ThemeColorPalette;

 public final class NotificationsChannelsActivity extends AppCompatActivity {

    /**
     * Index 0 holds the viewModel reference and index 1 colorPalette, matching the getters below.
     */
    public static final KProperty[] $$delegatedProperties;

    public static final Launcher companion;

    /**
     * Receives this activity during field initialisation, before onCreate runs. It is added to the
     * container in the first onCreate; a recreated activity keeps the fragment the system restored.
     */
    public ProfileNotificationsFragment fragment  = new ProfileNotificationsFragment(NotificationsChannelsActivity.this);

    /**
     * Assigned in onCreate ahead of setupToolbar, which reads binding.toolbar and would throw if
     * it ran first.
     */
    public FrameToolbarBinding binding;

    /**
     * Captures this activity as the ViewModelStoreOwner, so the view model is kept across
     * configuration changes.
     */
    @NotNull
    public final Lazy viewModel$delegate = LazyKt.lazy(new ChannelsViewModelProvider(this, null, null));

    static {
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotificationsChannelsActivity.class), "viewModel",
                "getViewModel()Lcom/l4b/app/viewModel/ProfileNotificationsViewModel;");
        Reflection.property1(viewModelProperty);
        properties[0] = viewModelProperty;
        PropertyReference1Impl colorPaletteProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NotificationsChannelsActivity.class), "colorPalette",
                "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
        Reflection.property1(colorPaletteProperty);
        properties[1] = colorPaletteProperty;
        $$delegatedProperties = properties;
        companion = new Launcher(null);
    }

    @NotNull
    public final ProfileNotificationsViewModel getViewModel() {
        Lazy lz = this.viewModel$delegate;

        KProperty prop = $$delegatedProperties[0];
        return (ProfileNotificationsViewModel) lz.getValue();
    }

    /**
     * Although declared below the getters, this initialiser still runs during construction in
     * textual order with the other fields, well before onCreate reads it.
     */
    @NotNull
    public final Lazy colorPalette$delegate = LazyKt.lazy(new ChannelsColorPaletteProvider(this, null, null));

    @NotNull
    public final ThemeColorPalette getColorPalette() {
        Lazy lz = this.colorPalette$delegate;

        KProperty prop = $$delegatedProperties[1];
        return (ThemeColorPalette) lz.getValue();
    }

    public final void showFragment() {
        // The tag is the fragment's simple class name; commit is asynchronous, so the fragment is
        // not yet attached when this method returns.
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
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
        // DataBindingUtil.setContentView inflates the layout a second time and sets it as content;
        // the binding refers to this inflation.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_notifications_channels);
        binding = (FrameToolbarBinding) viewDataBinding;
        // First read of colorPalette, resolving it from Koin; the palette fills the layout
        // variable named viewModel.
        binding.setViewModel(this.getColorPalette());
        binding.setLifecycleOwner(this);
        this.setupToolbar();
        if (savedInstanceState == null) this.showFragment();
        // Observed with this activity as lifecycle owner, so the callback stops after destruction
        // and never outlives the screen.
        this.getViewModel().getTotalBadgeText().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                NotificationsChannelsActivity.this.invalidateOptionsMenu();
            }
        });

    }

    public static final class Launcher {
        public Launcher() {
        }

        @NotNull
        public final Intent createIntent(@NotNull Context context) {
            return new Intent(context, NotificationsChannelsActivity.class);
        }

        /**
         * Exists for the static initialiser, which passes null; it only delegates to the
         * no-argument constructor.
         */
        public Launcher(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
