/*
 * Runs a step-by-step channel creation wizard inside one fragment container. onCreate binds the
 * layout with the theme palette and sets up the toolbar. It then adds the type step and calls
 * initListeners, which wires each step's callback to show the next step through replaceFragment,
 * so Back goes to the previous step. Legal case and legal deal types go through the legal
 * description step. The string the cover step submits chooses the case detail, deal detail or
 * access step. Each of those final steps opens the new channel and closes the activity.
 */
package com.l4b.app.channels;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.l4b.app.analytics.AnalyticsHelper;
import com.l4b.app.repository.constant.ChannelType;
import com.latch.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ActivityChannelCreateBinding;
import unnamed.ActivityNavigator;
import unnamed.ChannelCoverFragment;
import unnamed.ChannelCreateDescriptionFragment;
import unnamed.CreateChannelAccessFragment;
import unnamed.CreateChannelTypeFragment;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.LegalCaseDetailFragment;
import unnamed.LegalChannelCreateDescriptionFragment;
import unnamed.LegalDealDetailFragment;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import unnamed.ThemeColorPalette;

/**
 * This activity is the entry point for channel creation
 */
public final class CreateChannelActivity extends AppCompatActivity {

    /**
     * Looked up in onCreate and installed as the support action bar; onCreate throws if the layout
     * has no view with this id.
     */
    public Toolbar toolbar;
    /**
     * The step fragments are created once with the activity, and initListeners attaches callbacks
     * to these same instances, so they must be the objects that are actually shown.
     */
    public CreateChannelTypeFragment channelTypeSelector = new CreateChannelTypeFragment();
    public ChannelCreateDescriptionFragment firstStepNavigator = new ChannelCreateDescriptionFragment();
    public LegalChannelCreateDescriptionFragment secondStepNavigator = new LegalChannelCreateDescriptionFragment();
    public ChannelCoverFragment categorySelector = new ChannelCoverFragment();
    public CreateChannelAccessFragment finishSelector = new CreateChannelAccessFragment();
    /**
     * Stays null until initListeners runs; the cover step's submit callback and the listener setup
     * both throw if it is still null.
     */
    public LegalCaseDetailFragment caseFragment;
    public LegalDealDetailFragment dealFragment;
    public ActivityChannelCreateBinding binding;
    /**
     * Resolves the palette from the Koin root scope on the first read, passing this activity as
     * ComponentCallbacks with no qualifier and no parameters.
     */
    public final Lazy colorPaletteLazy = LazyKt.lazy(new RootScopeProvider(this, null, null));
    /**
     * Holds a single reference, to the colorPalette property, which getColorPalette reads before
     * it returns the lazy value.
     */
    public static final KProperty[] $$delegatedProperties;
    /**
     * Static Navigator instance that callers use to build the launch Intent.
     */
    public static final Navigator Companion;

    static {
        KProperty[] properties = new KProperty[1];
        // Built with the Kotlin class of this activity, the property name and its getter
        // signature.
        PropertyReference1Impl colorPaletteProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CreateChannelActivity.class), "colorPalette",
                "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
        Reflection.property1(colorPaletteProperty);
        properties[0] = colorPaletteProperty;
        $$delegatedProperties = properties;
        Companion = new Navigator(null);
    }


    /**
     * Builds the explicit Intent that starts this activity.
     */
    public static final class Navigator {
        public Navigator() {}
        public Navigator(DefaultConstructorMarker defaultConstructorMarker) { this(); }

        @NotNull public final Intent newIntent(@NotNull Context context) {
            // Throws at once when context is null, instead of failing later inside the Intent
            // constructor.
            Intrinsics.checkParameterIsNotNull(context, "context");
            return new Intent(context, CreateChannelActivity.class);
        }
    }

    /**
     * Used only for the first step: there is no animation and no back stack entry, so pressing
     * Back at the type step leaves the activity rather than emptying the container.
     */
    public final void addFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // Add fragment to main content pane
        fragmentTransaction.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());

        // Commit
        fragmentTransaction.commit();
    }

    public final void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The new step slides in from the right while the old one slides out to the left; popping
        // back plays the reverse pair.
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
        transaction.replace(R.id.fragment_container, fragment);
        // Each step becomes a back stack entry, so Back or Up returns to the previous step with
        // its fragment instance.
        transaction.addToBackStack(null);
        // The transaction goes through even after the activity has saved its state, at the cost of
        // it not being kept if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The first call runs RootScopeProvider through the Lazy, and later calls return the same
     * instance.
     */
    public final ThemeColorPalette getColorPalette() {
        Lazy lazy = this.colorPaletteLazy;
        KProperty property = $$delegatedProperties[0];
        return (ThemeColorPalette) lazy.getValue();
    }


    public final void initListeners() {

        // The case and deal detail steps are created here instead of with the field initializers,
        // and get an empty string, null and true.
        caseFragment = LegalCaseDetailFragment.Companion.newInstance(new String(), null, true);

        dealFragment = LegalDealDetailFragment.Companion.newInstance(new String(), null, true);

        //listener who shows next screen when pressing next button
        channelTypeSelector.setOnChannelTypeSelectedListener(new CreateChannelTypeFragment.OnChannelTypeSelectedListener() {
            @Override
            public void onChannelTypeSelected(@Nullable String channelType) {
                // Legal case or legal deal values lead to the legal description step; any other
                // value, null included, leads to the general description step (Intrinsics.areEqual
                // accepts null).
                if (Intrinsics.areEqual(channelType, ChannelType.LEGAL_CASE.getValue()) || Intrinsics.areEqual(channelType, ChannelType.LEGAL_DEAL.getValue())) {
                    replaceFragment(secondStepNavigator);
                } else {
                    replaceFragment(firstStepNavigator);
                }
            }
        });

        // Both description steps end at the same cover step, so the two branches join here.
        firstStepNavigator.setClickListener(new ChannelCreateDescriptionFragment.ChannelDescriptionListener() {
            @Override
            public void onNext() {
                replaceFragment(categorySelector);
            }
        });

        secondStepNavigator.setClickListener(new LegalChannelCreateDescriptionFragment.OnNextClickListener() {
            @Override
            public void onNext() {
                replaceFragment(categorySelector);
            }
        });

        //listener who shows next screen when pressing next button
        categorySelector.setClickListener(new ChannelCoverFragment.OnSubmitListener() {
            @Override
            public void onSubmit(@Nullable String coverUrl) {
                Fragment fragment;
                // The submitted string is compared against the channel type values: a legal case
                // value opens the case detail step, a legal deal value opens the deal detail step,
                // and anything else, null included, opens the access step.
                if (Intrinsics.areEqual(coverUrl, ChannelType.LEGAL_CASE.getValue())) {
                    fragment = caseFragment;
                    if (fragment == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else if (Intrinsics.areEqual(coverUrl, ChannelType.LEGAL_DEAL.getValue())) {
                    fragment = dealFragment;
                    if (fragment == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    fragment = finishSelector;
                }
                replaceFragment(fragment);
            }
        });

        //listener who handles event of finish button
        finishSelector.setCreatedListener(new CreateChannelAccessFragment.ChannelCreatedListener() {
            @Override
            public void onChannelCreated(@Nullable String channelUuid) {
                // Opens the created channel, then finishes so that Back from the channel does not
                // return to the wizard; the case and deal listeners below do the same.
                ActivityNavigator.openChannel(CreateChannelActivity.this, channelUuid, Boolean.valueOf(false));
                finish();
            }
        });

        // Both detail fragments were assigned at the top of this method, so these checks pass
        // unless newInstance returned null.
        if (caseFragment == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        caseFragment.setClickListener(new LegalCaseDetailFragment.ChannelCreateListener() {
            @Override
            public void onChannelCreated(@Nullable String channelUuid) {
                ActivityNavigator.openChannel(CreateChannelActivity.this, channelUuid, Boolean.valueOf(false));
                finish();
            }
        });

        if (dealFragment == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        dealFragment.setClickListener(new LegalDealDetailFragment.OnChannelUuidListener() {
            @Override
            public void onChannelUuid(@Nullable String channelUuid) {
                ActivityNavigator.openChannel(CreateChannelActivity.this, channelUuid, Boolean.valueOf(false));
                finish();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Saved fragment state is not restored: the steps are the instances created with this
        // activity and wired in initListeners, so the flow starts again at the type step.
        super.onCreate(null);

        // Inflates the layout and sets it as the content view in a single call; the result is cast
        // to the generated binding type.
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_channel_create);
        Intrinsics.checkExpressionValueIsNotNull(viewDataBinding, "DataBindingUtil.setConte….activity_channel_create)");
        this.binding = (ActivityChannelCreateBinding) viewDataBinding;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The palette must be on the binding before the layout first renders, so it is read here
        // and triggers the Koin lookup.
        this.binding.setColorPalette(getColorPalette());
        this.toolbar = findViewById(R.id.toolbar);
        if (this.toolbar == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        //////////////// Set toolbar
        this.toolbar.setTitle(R.string.channel_create_toolbar_title);
        // Must run before getSupportActionBar, which returns null until a toolbar is installed.
        setSupportActionBar(this.toolbar);
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Shows the Up arrow, which onOptionsItemSelected handles through the
            // android.R.id.home id.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        //////////////////////// Add first fragment
        addFragment(channelTypeSelector);
        //////////////////////// Setup listeners for fragment interaction
        initListeners();
    }

    /**
     * Handles events from UI elements
     */
    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // Throws when item is null.
        Intrinsics.checkParameterIsNotNull(item, "item");
        switch (item.getItemId()) {
            // onBackPressed pops the last step off the back stack when there is one, so Up goes
            // back one step; at the type step it closes the activity.
            case android.R.id.home:
                //quit activity when tapping the back arrow
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen to analytics every time the activity resumes, not only when it is
        // first created.
        AnalyticsHelper.trackScreen(this, AnalyticsHelper.AnalyticsScreen.TTAnalyticsScreenNameChannelThanks);
    }

}
