/*
 * Hosts one persona fragment under a data-bound toolbar and closes itself when the user presses up
 * or back. onCreate inflates the layout, keeps the binding, gives it the activity as lifecycle
 * owner, and then calls setupToolbar and showPersonaFragment. Both of those read the binding, so
 * it must be assigned first. The fragment is attached at most once, tagged with its simple class
 * name. The options menu is inflated with two items hidden before a shared helper adjusts it.
 */
package com.l4b.app.profile;

import androidx.lifecycle.ViewModelStoreOwner;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.latch.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.qualifier.Qualifier;

import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MenuHelper;
import unnamed.PersonaListBinding;
import unnamed.PersonaViewFragment;
import unnamed.ProfileNotificationsViewModel;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModel;

public final class PersonaListActivity extends AppCompatActivity {

    /**
     * Holds newIntent, which callers use to build an explicit Intent that starts this activity.
     */
    public static final PersonaListActivity.Companion Companion;
    public PersonaListBinding binding;
    /**
     * Created together with the activity. Its simple class name serves both as the tag when it is
     * added and as the key when it is looked up.
     */
    public PersonaViewFragment personaFragment = new PersonaViewFragment();

    static {
        // Reference to the lazily delegated "viewModel" property.
        KProperty[] properties = new KProperty[1];
        // Reflective reference to the "viewModel" property, built from its name and JVM getter
        // signature and stored in a local array.
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PersonaListActivity.class), "viewModel",
                "getViewModel()Lcom/l4b/app/viewModel/ProfileNotificationsViewModel;");
        Reflection.property1(viewModelProperty);
        properties[0] = viewModelProperty;
        Companion = new PersonaListActivity.Companion(null);
    }

    public PersonaListActivity() {
        // Wraps ViewModelInitializer in a Kotlin lazy holder, with no qualifier and no parameters.
        // The view model is resolved only when the holder's value is first read.
        LazyKt.lazy(new PersonaListActivity.ViewModelInitializer(this, null, null));
    }

    public final void showPersonaFragment() {
        // A fragment already registered under this tag, for example one the fragment manager
        // restored after recreation, stops a second copy from being added to the container.
        if (this.getSupportFragmentManager().findFragmentByTag(this.personaFragment.getClass().getSimpleName()) != null) {
            return;
        }
        FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
        // Uses the same simple class name as the lookup above, so a later call finds this fragment
        // and returns early.
        ft.add(R.id.fragment_container, this.personaFragment, this.personaFragment.getClass().getSimpleName());
        ft.commit();
    }

    public final void setupToolbar() {
        PersonaListBinding listBinding = this.binding;
        String title;

        // The binding is assigned only in onCreate. Reaching this line earlier throws Kotlin's
        // uninitialized-property exception naming "binding".
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        Toolbar toolbar = listBinding.toolbar;
        title = this.getString(R.string.tutorial_profile_three_title);
        toolbar.setTitle(title);
        listBinding = this.binding;

        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // Making the toolbar the support action bar lets getSupportActionBar return it, so the up
        // arrow can be enabled. Presses on that arrow arrive in onOptionsItemSelected as
        // android.R.id.home.
        this.setSupportActionBar(listBinding.toolbar);
        ActionBar actionBar = this.getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        boolean handled;
        // The up arrow finishes the activity and reports the item as handled. Every other item
        // goes to the superclass, whose result is returned unchanged.
        switch(item.getItemId()) {
            case android.R.id.home:
                this.finish();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_persona_list);

        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_persona_list);


        // Throws if DataBindingUtil returned null. The cast below then requires the layout's
        // generated binding class to be PersonaListBinding.
        Intrinsics.checkExpressionValueIsNotNull(binding, "DataBindingUtil.setConte…ty_persona_list\n        )");
        this.binding = (PersonaListBinding) binding;
        PersonaListBinding listBinding = this.binding;

        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // With a lifecycle owner set, LiveData bound in the layout updates the views only while
        // this activity is active.
        listBinding.setLifecycleOwner(this);
        // The toolbar is configured before the fragment transaction. Both steps depend on the
        // binding assigned just above.
        this.setupToolbar();
        this.showPersonaFragment();
    }

    @Override
    public boolean onCreateOptionsMenu(@Nullable Menu menu) {
        MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.activity_profile_update, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(@Nullable Menu menu) {
        // Hides the update-profile and create-persona items. Both ids must exist in the inflated
        // menu, because a missing item fails the non-null check. MenuHelper.updateMenu is called
        // even when the menu is null.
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

    public static final class Companion {
        @NotNull
        public final Intent newIntent(@NotNull Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return new Intent(context, PersonaListActivity.class);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Function0 handed to the lazy holder. invoke asks Koin for a ProfileNotificationsViewModel
     * kept in the owner's ViewModelStore. The owner is cast to ViewModelStoreOwner, so it must
     * implement that interface, as an AppCompatActivity does.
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
