/*
 * Shows a fragment built from a list of user ids, or closes itself when that list is missing or
 * empty. The ids come from the saved state when present, else from the ARG_USER_UUIDS intent extra
 * that createIntent fills, and are written back under the same key when state is saved. onCreate
 * sets the layout and toolbar, hides the floating button, then hands the ids to
 * showContactsFragment.
 */
package com.l4b.app.contacts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.latch.app.R;

import java.util.ArrayList;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.CacheUsersFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentTransaction;

public final class CacheUsersActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion(null);
    public ArrayList<String> userUuids;
    public FloatingActionButton fab;

    /**
     * Chooses between two outcomes from userUuids: null or empty finishes the activity, anything
     * else replaces the fragment container with a new fragment made from the ids.
     */
    public final void showContactsFragment() {
        Collection uuids = (Collection) this.userUuids;
        boolean noUuids;
        if (uuids != null && !uuids.isEmpty()) {
            noUuids = false;
        } else {
            noUuids = true;
        }

        // With ids [u1] the fragment is shown; with null or [] the activity finishes and no
        // transaction begins.
        if (noUuids) {
            this.finish();
        } else {
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            CacheUsersFragment.Companion fragmentFactory = CacheUsersFragment.Companion;
            ArrayList selectedUuids = this.userUuids;
            if (selectedUuids != null) {
                transaction.replace(R.id.fragment_container, fragmentFactory.newInstance(selectedUuids)).commit();
            } else {
                Intrinsics.throwNpe();
            }
        }
    }

    public final void setupToolbar() {
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.channel_tasks_title);
        this.setSupportActionBar((Toolbar) toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_contact_select);
        this.setupToolbar();
        ArrayList uuids;
        // Saved state wins over the intent so ids survive recreation; a bundle without the key
        // falls back to the intent.
        if (savedInstanceState != null && savedInstanceState.containsKey("ARG_USER_UUIDS")) {
            uuids = savedInstanceState.getStringArrayList("ARG_USER_UUIDS");
        } else {
            Intent intent = this.getIntent();
            Bundle bundle = intent != null ? intent.getExtras() : null;
            uuids = bundle != null ? bundle.getStringArrayList("ARG_USER_UUIDS") : null;
        }

        this.userUuids = uuids;
        this.fab = (FloatingActionButton) this.findViewById(R.id.fab);
        FloatingActionButton fab = this.fab;
        // The button may be absent from the layout, so it is hidden only when found.
        if (fab != null) {
            fab.hide();
        }

        // Runs last, after userUuids is set, since it reads that field.
        this.showContactsFragment();
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        boolean handled;
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState, @Nullable PersistableBundle outPersistentState) {
        // Stores the current ids, possibly null, under the key onCreate reads back.
        if (outState != null) {
            outState.putStringArrayList("ARG_USER_UUIDS", this.userUuids);
        }

        super.onSaveInstanceState(outState, outPersistentState);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

         @NotNull
         public final Intent createIntent(@NotNull Context context, @NotNull ArrayList<String> uuids) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(uuids, "uuids");
            Intent intent = new Intent(context, CacheUsersActivity.class);
            intent.putStringArrayListExtra("ARG_USER_UUIDS", uuids);
            return intent;
        }

    }
}
