/*
 * Shows a profile screen and switches between it and four sub-screens (account settings, persona,
 * workspace, add workspace) inside one container under a data-bound toolbar. onCreate binds the
 * layout with a theme palette as its page model, sets up the toolbar, and adds the profile
 * fragment. It then watches the badge text to refresh the menu and registers four click listeners
 * on the profile fragment. Each listener creates its fragment on first use, adds it under a
 * back-stack tag, and hides every other known fragment in the same transaction. The atRoot flag,
 * cleared by the listeners and set whenever the profile is shown, decides whether back closes the
 * activity or returns to the profile.
 */
package com.l4b.app.profile;

import androidx.lifecycle.ViewModelStoreOwner;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

import unnamed.AccountSettingsFragment;
import unnamed.ProfileAddWorkspaceFragment;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MenuHelper;
import androidx.lifecycle.Observer;
import unnamed.PersonaViewFragment;
import unnamed.ProfileNotificationsViewModel;
import unnamed.ProfileViewFragment;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import unnamed.ThemeColorPalette;
import unnamed.ToolbarScreenBinding;
import androidx.lifecycle.ViewModel;
import unnamed.WorkspaceFragment;

public final class ProfileViewActivity extends AppCompatActivity {
    /**
     * The tags are fixed in the constructor and are used only as back-stack entry names. Each
     * sub-screen's entry is named when that sub-screen is first added, and profileTag names the
     * profile's entry.
     */
    public final String personaTag;
    public final String workspaceTag;
    public final String newWorkspaceTag;
    public final String accountSettingsTag;
    public final String profileTag;
    /**
     * Each sub-screen fragment stays null until its listener first runs, so null means never
     * shown. Every hide step below skips null fragments, so a transaction never receives one.
     */
    public PersonaViewFragment personaFragment;
    public WorkspaceFragment workspaceFragment;
    public AccountSettingsFragment accountSettingsFragment;
    public ProfileAddWorkspaceFragment newWorkspaceFragment;
    public ToolbarScreenBinding binding;
    /**
     * Created eagerly. showProfile adds it to the container, and it is the fragment that
     * showProfileFragment and all four listeners show or hide.
     */
    public ProfileViewFragment profileFragment = new ProfileViewFragment();
    @NotNull
    public final Lazy viewModel$delegate = LazyKt.lazy(new ProfileViewActivity.ViewModelInitializer(this, null, null));
    @NotNull
    public final Lazy colorPalette$delegate = LazyKt.lazy(new ProfileViewActivity.ColorPaletteInitializer(this, null, null));
    /**
     * True while the profile screen is in front. onBackPressed finishes the activity in that state
     * instead of returning to the profile.
     */
    public boolean atRoot = true;
    /**
     * Index 0 describes viewModel and index 1 describes colorPalette. getViewModel and
     * getColorPalette rely on that order.
     */
    public static final KProperty[] $$delegatedProperties;
    public static final ProfileViewActivity.Companion Companion;

    static {
        // References to the lazily delegated "viewModel" and "colorPalette" properties.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProfileViewActivity.class), "viewModel",
                "getViewModel()Lcom/l4b/app/viewModel/ProfileNotificationsViewModel;");
        Reflection.property1(viewModelProperty);
        properties[0] = viewModelProperty;
        PropertyReference1Impl colorPaletteProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProfileViewActivity.class), "colorPalette",
                "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;");
        Reflection.property1(colorPaletteProperty);
        properties[1] = colorPaletteProperty;
        $$delegatedProperties = properties;
        Companion = new ProfileViewActivity.Companion(null);
    }

    public ProfileViewActivity() {
        personaTag = "FRAGMENT_PERSONA";
        workspaceTag = "FRAGMENT_WORKSPACE";
        newWorkspaceTag = "FRAGMENT_NEW_WORKSPACE";
        accountSettingsTag = "FRAGMENT_ACCOUNT_SETTINGS";
        profileTag = "FRAGMENT_PROFILE";
    }

    // Accessors used by the profile fragment's click listeners.
    public static final String getAccountSettingsTag(ProfileViewActivity activity) {
        return activity.accountSettingsTag;
    }

    public static final void setPersonaFragment(ProfileViewActivity activity, PersonaViewFragment fragment) {
        activity.personaFragment = fragment;
    }

    public static final void setWorkspaceFragment(ProfileViewActivity activity, WorkspaceFragment fragment) {
        activity.workspaceFragment = fragment;
    }

    public static final void setAccountSettingsFragment(ProfileViewActivity activity, AccountSettingsFragment fragment) {
        activity.accountSettingsFragment = fragment;
    }

    public static final void setNewWorkspaceFragment(ProfileViewActivity activity, ProfileAddWorkspaceFragment fragment) {
        activity.newWorkspaceFragment = fragment;
    }

    public static final void setAtRoot(ProfileViewActivity activity, boolean atRoot) {
        activity.atRoot = atRoot;
    }

    public static final String getNewWorkspaceTag(ProfileViewActivity activity) {
        return activity.newWorkspaceTag;
    }

    public static final String getPersonaTag(ProfileViewActivity activity) {
        return activity.personaTag;
    }

    public static final String getWorkspaceTag(ProfileViewActivity activity) {
        return activity.workspaceTag;
    }

    public static final ProfileAddWorkspaceFragment getNewWorkspaceFragment(ProfileViewActivity activity) {
        return activity.newWorkspaceFragment;
    }

    public static final PersonaViewFragment getPersonaFragment(ProfileViewActivity activity) {
        return activity.personaFragment;
    }

    public static final ProfileViewFragment getProfileFragment(ProfileViewActivity activity) {
        return activity.profileFragment;
    }

    public static final AccountSettingsFragment getAccountSettingsFragment(ProfileViewActivity activity) {
        return activity.accountSettingsFragment;
    }

    public static final WorkspaceFragment getWorkspaceFragment(ProfileViewActivity activity) {
        return activity.workspaceFragment;
    }

    /**
     * Returns to the profile without popping the back stack. In one transaction it hides each
     * sub-screen created so far and shows the profile fragment. commitAllowingStateLoss lets this
     * run even after the activity state has been saved, in which case the change may not survive a
     * restore.
     */
    public final void showProfileFragment() {
        this.setToolbarTitle(this.getString(R.string.title_activity_profile));
        this.atRoot = true;
        FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(ft, "supportFragmentManager.beginTransaction()");
        if(this.workspaceFragment != null) {
            ft.hide(this.workspaceFragment);
        }
        if(this.accountSettingsFragment != null) {
            ft.hide(this.accountSettingsFragment);
        }
        if(this.newWorkspaceFragment != null) {
            ft.hide(this.newWorkspaceFragment);
        }

        if(this.personaFragment != null) {
            ft.hide(this.personaFragment);
        }

        ft.show(this.profileFragment);
        ft.commitAllowingStateLoss();
    }

    public final void setupToolbar() {
        ToolbarScreenBinding toolbarBinding = this.binding;

        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Sets the initial title on the toolbar before it becomes the action bar. setToolbarTitle
        // later changes the title on the same toolbar.
        toolbarBinding.toolbar.setTitle(this.getString(R.string.title_activity_profile));


        toolbarBinding = this.binding;

        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        this.setSupportActionBar(toolbarBinding.toolbar);
        ActionBar actionBar = this.getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }


    /**
     * Writes straight to the bound toolbar, so it needs onCreate to have run. A null title is
     * accepted and passed to the toolbar unchanged.
     */
    public final void setToolbarTitle(@Nullable String title) {
        ToolbarScreenBinding toolbarBinding = this.binding;

        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        toolbarBinding.toolbar.setTitle(title);

    }


    @NotNull
    public final ProfileNotificationsViewModel getViewModel() {
        // The first read of the lazy value runs ViewModelInitializer. Later reads return the same
        // cached instance.
        Lazy delegate = this.viewModel$delegate;
        KProperty property = $$delegatedProperties[0];
        return (ProfileNotificationsViewModel)delegate.getValue();
    }

    @NotNull
    public final ThemeColorPalette getColorPalette() {
        // The first read runs ColorPaletteInitializer, which resolves the palette from Koin's root
        // scope. Later reads return the same instance.
        Lazy delegate = this.colorPalette$delegate;
        KProperty property = $$delegatedProperties[1];
        return (ThemeColorPalette)delegate.getValue();
    }


    public final void showProfile() {
        // Resets the title first, then pops every back-stack entry, including the earliest,
        // because the name passed is null.
        this.setToolbarTitle(this.getString(R.string.title_activity_profile));
        // Fragments restored with the back stack are removed, so only the tracked instances remain.
        this.getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkExpressionValueIsNotNull(ft, "supportFragmentManager.beginTransaction()");
        // Adds the profile fragment to the container and records the step under profileTag.
        // Entries added by listeners later stack on top of it.
        ft.add(R.id.fragment_container, this.profileFragment);
        ft.show(this.profileFragment);
        ft.addToBackStack(this.profileTag);
        ft.commitAllowingStateLoss();
        this.atRoot = true;
    }

    public final void showAccountSettings() {
        // Only registers the listener. The transaction runs when the profile fragment reports its
        // tertiary click.
        this.profileFragment.setTertiaryClickListener(new ProfileViewFragment.TertiaryClickListener() {
            @Override
            public void onClick() {
                // Sets the account-settings title before switching. onBackPressed and
                // showProfileFragment reset it to the profile title.
                setToolbarTitle(getString(R.string.profile_settings_account));

                setAtRoot(ProfileViewActivity.this, false);
                FragmentTransaction ft2 = getSupportFragmentManager().beginTransaction();
                Intrinsics.checkExpressionValueIsNotNull(ft2, "supportFragmentManager.beginTransaction()");
                // On the first click the fragment is created, added, shown and pushed under the
                // account-settings tag. Later clicks reuse it and only show it, so this listener
                // pushes at most one back-stack entry.
                if (getAccountSettingsFragment(ProfileViewActivity.this) == null) {
                    setAccountSettingsFragment(ProfileViewActivity.this, new AccountSettingsFragment());
                    ft2.add(R.id.fragment_container, getAccountSettingsFragment(ProfileViewActivity.this));




                    ft2.show(getAccountSettingsFragment(ProfileViewActivity.this));
                    ft2.addToBackStack(getAccountSettingsTag(ProfileViewActivity.this));
                } else {
                    ft2.show(getAccountSettingsFragment(ProfileViewActivity.this));
                }

                // Hides every other sub-screen that exists, plus the profile, so only account
                // settings stays visible in the shared container.
                if (getPersonaFragment(ProfileViewActivity.this) != null) {
                    ft2.hide(getPersonaFragment(ProfileViewActivity.this));
                }

                if (getWorkspaceFragment(ProfileViewActivity.this) != null) {
                    ft2.hide(getWorkspaceFragment(ProfileViewActivity.this));
                }

                if (getNewWorkspaceFragment(ProfileViewActivity.this) != null) {
                    ft2.hide(getNewWorkspaceFragment(ProfileViewActivity.this));
                }

                ft2.hide(getProfileFragment(ProfileViewActivity.this));

                ft2.commitAllowingStateLoss();
            }
        });
    }

    public final void showPersona() {
        // Unlike the other three listeners, this one does not change the toolbar title, so
        // whatever title is currently shown stays.
        this.profileFragment.setPrimaryClickListener(new ProfileViewFragment.PrimaryClickListener() {
            @Override
            public void onClick() {
                setAtRoot(ProfileViewActivity.this, false);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                Intrinsics.checkExpressionValueIsNotNull(ft, "supportFragmentManager.beginTransaction()");

                // Same first-use pattern: the fragment is created and pushed under the persona tag
                // once, and later clicks only show it again.
                if (getPersonaFragment(ProfileViewActivity.this) == null) {
                    setPersonaFragment(ProfileViewActivity.this, new PersonaViewFragment());
                    ft.add(R.id.fragment_container, getPersonaFragment(ProfileViewActivity.this));




                    ft.show(getPersonaFragment(ProfileViewActivity.this));
                    ft.addToBackStack(getPersonaTag(ProfileViewActivity.this));
                } else {
                    ft.show(getPersonaFragment(ProfileViewActivity.this));
                }

                if (getWorkspaceFragment(ProfileViewActivity.this) != null) {
                    ft.hide(getWorkspaceFragment(ProfileViewActivity.this));
                }

                if (getAccountSettingsFragment(ProfileViewActivity.this) != null) {
                    ft.hide(getAccountSettingsFragment(ProfileViewActivity.this));
                }

                if (getNewWorkspaceFragment(ProfileViewActivity.this) != null) {
                    ft.hide(getNewWorkspaceFragment(ProfileViewActivity.this));
                }

                ft.hide(getProfileFragment(ProfileViewActivity.this));
                ft.commitAllowingStateLoss();
            }
        });
    }

    public final void showWorkspace() {
        // Fires on the profile fragment's secondary click. It sets the workspace title and clears
        // atRoot before switching.
        this.profileFragment.setSecondaryClickListener(new ProfileViewFragment.SecondaryClickListener() {
            @Override
            public void onClick() {
                setToolbarTitle(getString(R.string.profile_settings_workspace));

                setAtRoot(ProfileViewActivity.this, false);
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                Intrinsics.checkExpressionValueIsNotNull(ft, "supportFragmentManager.beginTransaction()");

                // On first use the workspace fragment is created, added and pushed under the
                // workspace tag. After that it is only shown again.
                if (getWorkspaceFragment(ProfileViewActivity.this) == null) {
                    setWorkspaceFragment(ProfileViewActivity.this, new WorkspaceFragment());
                    ft.add(R.id.fragment_container, getWorkspaceFragment(ProfileViewActivity.this));




                    ft.show(getWorkspaceFragment(ProfileViewActivity.this));
                    ft.addToBackStack(getWorkspaceTag(ProfileViewActivity.this));
                } else {
                    ft.show(getWorkspaceFragment(ProfileViewActivity.this));
                }

                if (getPersonaFragment(ProfileViewActivity.this) != null) {
                    ft.hide(getPersonaFragment(ProfileViewActivity.this));
                }

                if (getAccountSettingsFragment(ProfileViewActivity.this) != null) {
                    ft.hide(getAccountSettingsFragment(ProfileViewActivity.this));
                }

                if (getNewWorkspaceFragment(ProfileViewActivity.this) != null) {
                    ft.hide(getNewWorkspaceFragment(ProfileViewActivity.this));
                }

                ft.hide(getProfileFragment(ProfileViewActivity.this));
                ft.commitAllowingStateLoss();
            }
        });
    }

    public final void showNewWorkspace() {
        // Fires on the profile fragment's workspace click and shows the add-workspace screen. Like
        // the persona listener, it leaves the title unchanged.
        this.profileFragment.setWorkspaceClickListener(new ProfileViewFragment.WorkspaceClickListener() {
            @Override
            public void onClick() {
                setAtRoot(ProfileViewActivity.this, false);
                FragmentTransaction ft3 = getSupportFragmentManager().beginTransaction();
                Intrinsics.checkExpressionValueIsNotNull(ft3, "supportFragmentManager.beginTransaction()");
                // Creates the add-workspace fragment once and pushes it under newWorkspaceTag.
                // Later clicks reuse the same instance.
                if (getNewWorkspaceFragment(ProfileViewActivity.this) == null) {
                    setNewWorkspaceFragment(ProfileViewActivity.this, new ProfileAddWorkspaceFragment());
                    ft3.add(R.id.fragment_container, getNewWorkspaceFragment(ProfileViewActivity.this));

                    ft3.show(getNewWorkspaceFragment(ProfileViewActivity.this));
                    ft3.addToBackStack(getNewWorkspaceTag(ProfileViewActivity.this));
                } else {
                    ft3.show(getNewWorkspaceFragment(ProfileViewActivity.this));
                }

                if (getPersonaFragment(ProfileViewActivity.this) != null) {
                    ft3.hide(getPersonaFragment(ProfileViewActivity.this));
                }

                if (getWorkspaceFragment(ProfileViewActivity.this) != null) {
                    ft3.hide(getWorkspaceFragment(ProfileViewActivity.this));
                }

                if (getAccountSettingsFragment(ProfileViewActivity.this) != null) {
                    ft3.hide(getAccountSettingsFragment(ProfileViewActivity.this));
                }

                ft3.hide(getProfileFragment(ProfileViewActivity.this));
                ft3.commitAllowingStateLoss();
            }
        });
    }
    /**
     * Does not call the superclass, so back never pops fragment entries here. For example, after
     * opening workspace (atRoot false), the first back shows the profile and sets atRoot to true,
     * and the second back finishes the activity.
     */
    @Override
    public void onBackPressed() {
        this.setToolbarTitle(this.getString(R.string.title_activity_profile));
        if(this.atRoot == true) {
            finish();
        }
        else {
            this.showProfileFragment();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and keeps its binding. The cast below requires the generated class
        // to be ToolbarScreenBinding.
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_view_new);
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.setConte…rofile_view_new\n        )");
        this.binding = (ToolbarScreenBinding) binding;
        ViewDataBinding dataBinding = this.binding;

        if (dataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        dataBinding.setLifecycleOwner(this);
        ToolbarScreenBinding toolbarBinding = this.binding;

        if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Resolving the palette here runs its lazy initializer and hands it to the layout as the
        // page model. onResume re-evaluates the bindings that read it.
        toolbarBinding.setPageModel(this.getColorPalette());
        this.setupToolbar();
        // Adds the profile fragment before the listeners are registered. The four show calls below
        // only attach click listeners and commit no transaction until a click arrives.
        this.showProfile();
        // Each change of the badge text, observed while this activity is active, invalidates the
        // menu. That reruns onPrepareOptionsMenu and so MenuHelper.updateMenu.
        this.getViewModel().getTotalBadgeText().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                ProfileViewActivity.this.invalidateOptionsMenu();
            }
        });
        this.showAccountSettings();
        this.showNewWorkspace();
        this.showPersona();
        this.showWorkspace();

    }

    @Override
    public boolean onCreateOptionsMenu(@Nullable Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.activity_profile_update, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(@Nullable Menu menu) {
        // Hides the update-profile and create-persona items, which the inflated menu must contain
        // or the non-null check throws. The possibly null menu is still passed to MenuHelper.
        if(menu != null) {
            MenuItem updateProfile = menu.findItem(R.id.menu_update_profile);
            Intrinsics.checkExpressionValueIsNotNull(updateProfile, "menu.findItem(R.id.menu_update_profile)");
            updateProfile.setVisible(false);
            MenuItem createPersonaItem = menu.findItem(R.id.menu_create_persona);
            Intrinsics.checkExpressionValueIsNotNull(createPersonaItem, "menu.findItem(R.id.menu_create_persona)");
            createPersonaItem.setVisible(false);
        }

        MenuHelper.updateMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        ViewDataBinding dataBinding = this.binding;

        if (dataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Marks every binding expression dirty so the views are recomputed from the page model on
        // the next frame, each time the activity resumes.
        dataBinding.invalidateAll();
    }

    public static final class Companion {
        @NotNull
        public final Intent newIntent(@NotNull Context context) {
            // Rejects a null context, then returns an explicit Intent for this activity.
            Intrinsics.checkParameterIsNotNull(context, "context");
            return new Intent(context, ProfileViewActivity.class);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Lazy initializer that asks Koin's root scope for a ThemeColorPalette, with the activity as
     * ComponentCallbacks. The result is not tied to this activity's ViewModelStore.
     */
    public static final class ColorPaletteInitializer extends Lambda implements Function0 {
        public final ComponentCallbacks callbacks;
        public final Qualifier qualifier;
        public final Function0 parameters;

        @Override
        @NotNull
        public final Object invoke() {
            return ComponentCallbackExtKt.getKoin(this.callbacks).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ThemeColorPalette.class), this.qualifier, this.parameters);
        }

        public ColorPaletteInitializer(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.callbacks = callbacks;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }
    }

    /**
     * Lazy initializer that obtains ProfileNotificationsViewModel through Koin from the owner's
     * ViewModelStore. It needs the owner to implement ViewModelStoreOwner, which this activity
     * does.
     */
    public static final class ViewModelInitializer extends Lambda implements Function0 {
        public final LifecycleOwner owner;
        public final Qualifier qualifier;
        public final Function0 parameters;

        @Override
        @NotNull
        public final ViewModel invoke() {
            return ViewModelStoreOwnerExtKt.getViewModel((ViewModelStoreOwner) this.owner, this.qualifier, null, Reflection.getOrCreateKotlinClass(ProfileNotificationsViewModel.class), this.parameters);
        }

        public ViewModelInitializer(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
            super(0);
            this.owner = owner;
            this.qualifier = qualifier;
            this.parameters = parameters;
        }
    }
}
