/*
 * Hosts the notification settings fragment under a themed toolbar with an Up button.
 */
package com.l4b.app.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.latch.app.R;

import org.koin.java.KoinJavaComponent;

import unnamed.NotificationSettingsFragment;
import unnamed.PreferenceListBinding;
import unnamed.ThemeColorPalette;
import kotlin.Lazy;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

public class NotificationsSettingsActivity extends AppCompatActivity {
    /**
     * Injected lazily and read once in onCreate for the data binding.
     */
    public Lazy<ThemeColorPalette> settingsLazy = KoinJavaComponent.inject(ThemeColorPalette.class);
    public PreferenceListBinding binding;

    /**
     * Explicit intent for callers that open this screen from any context.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, NotificationsSettingsActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preference_list);
        // The binding gives the layout its colour palette.
        binding = (PreferenceListBinding) DataBindingUtil.setContentView(this, R.layout.activity_preference_list);
        binding.setColorPalette(settingsLazy.getValue());
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.pref_title_settings_notification);
        setSupportActionBar(toolbar);
        // Up is enabled only when an action bar was actually set.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in fragment_container.
        transaction.replace(R.id.fragment_container, new NotificationSettingsFragment());
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // Up finishes the activity directly instead of going through back handling.
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
