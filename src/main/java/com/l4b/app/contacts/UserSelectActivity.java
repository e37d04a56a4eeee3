/*
 * Lets the user pick several contacts and returns the picks to the caller. The selection lives in
 * NetworkUsersViewModel and crosses intents and saved state as a string, written by
 * Utils.selectedUsersToString and read by Utils.createSelectedUsersFromString. onCreate restores
 * the selection, mounts ContactSelectFragment and observes the selection, so the confirm button
 * and subtitle follow its size. Callers build the start intent and read the result through the
 * IntentHelper held in Companion.
 */
package com.l4b.app.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.latch.app.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ActivityContactSelectBinding;
import unnamed.ChipItem;
import unnamed.ContactSelectFragment;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import com.l4b.app.viewModel.NetworkUsersViewModel;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.PropertyReference1Impl;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Reflection;
import unnamed.ThemeColorPalette;
import unnamed.Utils;

public final class UserSelectActivity extends AppCompatActivity {

    public ActivityContactSelectBinding binding;
    /**
     * Resolved on the first getViewModel call. The provider ties the view model to this activity's
     * ViewModelStore, so it outlives configuration changes.
     */
    @NotNull
    public final Lazy viewModelLazy = LazyKt.lazy(new ViewModelProvider(this, null, null));
    /**
     * Looked up from Koin once, on the first getColorPalette call, which onCreate makes while
     * binding the layout.
     */
    public final Lazy colorPaletteLazy = LazyKt.lazy(new ColorPaletteProvider(this, null, null));
    @NotNull
    public FloatingActionButton fab;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_select);
        binding.setColorPalette(getColorPalette());

        // Saved state takes precedence over the intent, so after a rotation the user's latest
        // picks replace the initial list the caller passed. When neither holds the key, the view
        // model's selection is left as it is.
        if (savedInstanceState != null && savedInstanceState.containsKey(ARG_SELECTED_USERS)) {
            getViewModel().setSelectedUsers(Utils.createSelectedUsersFromString(savedInstanceState.getString(ARG_SELECTED_USERS)));
        } else if ((getIntent() != null) && (getIntent().getExtras() != null) && getIntent().getExtras().containsKey(ARG_SELECTED_USERS)) {
            getViewModel().setSelectedUsers(Utils.createSelectedUsersFromString(getIntent().getStringExtra(ARG_SELECTED_USERS)));
        }

        // Using replace rather than add means a recreated activity swaps in a fresh fragment in
        // the container instead of stacking a second one.
        ContactSelectFragment fragment = ContactSelectFragment.Companion.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.contact_select_multiple);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        fab = findViewById(R.id.fab);
        // Confirming writes the current selection into the result intent under ARG_SELECTED_USERS
        // with RESULT_OK. IntentHelper.getSelectedUsers reads it back on the caller side.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra(UserSelectActivity.ARG_SELECTED_USERS, Utils.selectedUsersToString(getViewModel().getSelectedUsers().getValue()));
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Each change to the selection updates the UI. For example, three chips show the button
        // and set a subtitle built from number_selected with 3.
        getViewModel().getSelectedUsers().observe(this, new Observer() {
            public final void onChanged(final List<ChipItem> selected) {
                notifySelectionChanged(UserSelectActivity.this, selected.size());
            }

            // Untyped entry point required by Observer. It casts the value and forwards it to the
            // typed onChanged above.
            @Override
            public void onChanged(Object o) {
                onChanged((List<ChipItem>) o);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@Nullable final MenuItem item) {
        // A null item yields a null id, which falls through to the superclass.
        Integer itemId = item != null ? item.getItemId() : null;
        // The up arrow closes the screen without calling setResult, and returning true consumes
        // the event.
        if (itemId != null && itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState, @Nullable PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // The selection is saved only when it is non-empty and outState exists. An empty selection
        // therefore leaves no key, and onCreate falls back to the intent.
        if (getViewModel().getSelectedUsers().getValue() != null && !getViewModel().getSelectedUsers().getValue().isEmpty() && outState != null) {
            outState.putString(ARG_SELECTED_USERS, Utils.selectedUsersToString(getViewModel().getSelectedUsers().getValue()));
        }
    }

    public static final void notifySelectionChanged(UserSelectActivity activity, final int itemCount) {
        activity.updateSelectionUi(itemCount);
    }

    // Shows the confirm button and the selection count in the title only while something is selected.
    public final void updateSelectionUi(final int selectedCount) {
        if (selectedCount > 0) {
            fab.show();
        } else {
            fab.hide();
        }
        if (selectedCount == 0) {
            if (getSupportActionBar() != null) getSupportActionBar().setSubtitle((CharSequence) null);
        } else {
            if (getSupportActionBar() != null) getSupportActionBar().setSubtitle(getString(R.string.number_selected, selectedCount));
        }
    }

    /**
     * View model
     */

    @NotNull
    public final NetworkUsersViewModel getViewModel() {
        // Reads through the lazy: the first call runs ViewModelProvider.invoke, and later calls
        // return the cached instance.
        Lazy lazy = viewModelLazy;
        KProperty property = UserSelectActivity.propertyDelegates[0];
        return (NetworkUsersViewModel) lazy.getValue();
    }


    /**
     * Property references for the two lazy-backed properties. Index 0 is viewModel and index 1 is
     * colorPalette, matching the getters.
     */
    public static final KProperty[] propertyDelegates = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserSelectActivity.class), "viewModel", "getViewModel()Lcom/l4b/app/viewModel/NetworkUsersViewModel;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(UserSelectActivity.class), "colorPalette", "getColorPalette()Lcom/l4b/app/themeManager/ThemeColorPalette;"))};
    public static final IntentHelper Companion = new IntentHelper(null);
    static final String ARG_SELECTED_USERS = "ARG_SELECTED_USERS";

    public final ThemeColorPalette getColorPalette() {
        Lazy lazy = colorPaletteLazy;
        KProperty property = UserSelectActivity.propertyDelegates[1];
        return (ThemeColorPalette) lazy.getValue();
    }

    public static final class IntentHelper {
        @NotNull
        public final Intent createIntent(@NotNull Context context, @Nullable List<ChipItem> users) {
            Intent intent = new Intent(context, UserSelectActivity.class);
            if (users != null) {
                intent.putExtra(UserSelectActivity.ARG_SELECTED_USERS, Utils.selectedUsersToString(users));
            }
            return intent;
        }

        @Nullable
        public final List<ChipItem> getSelectedUsers(@Nullable Intent data) {
            // Reads the string back from the result extras. A null intent or missing extras hands
            // null to the parser.
            return Utils.createSelectedUsersFromString((data != null && data.getExtras() != null) ? data.getExtras().getString(UserSelectActivity.ARG_SELECTED_USERS) : null);
        }

        public IntentHelper() {
        }

        public IntentHelper(DefaultConstructorMarker marker) {
            this();
        }
    }

}
