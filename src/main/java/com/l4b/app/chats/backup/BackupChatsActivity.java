/*
 * Shows a chat export screen with a toolbar and a data-bound layout whose loading flag starts
 * false and turns true when its click listener fires. The up arrow closes the screen, and the
 * companion builds the intent that opens it.
 */
package com.l4b.app.chats.backup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.latch.app.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.LoadingScreenBinding;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BackupChatsActivity extends AppCompatActivity {

    public static final Companion Companion = new Companion(null);
    public LoadingScreenBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_export_chats);

        // The binding returned here is what the click handler and showProgress write the loading
        // flag into.
        binding = (LoadingScreenBinding) DataBindingUtil.setContentView(this, R.layout.activity_export_chats);

        // Lets the binding observe lifecycle-aware data with this activity as owner.
        binding.setLifecycleOwner(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.chat_export_title);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // The action bar can be null, so the up arrow is only enabled when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        binding.setClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                showProgress();
            }
        });

        // Starts with loading off; a click sets it true and nothing here sets it back.
        binding.setLoading(false);
    }

    public final void showProgress() {
        binding.setLoading(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        int itemId = item.getItemId();
        // The home id is the toolbar's up arrow; other items fall through to the base class.
        if (itemId == android.R.id.home) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        @NotNull
        public final Intent createIntent(@NotNull Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return new Intent(context, BackupChatsActivity.class);
        }
    }
}
