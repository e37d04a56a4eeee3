/*
 * Hosts the theme selection fragment in a data-bound layout whose palette comes from the injected
 * ThemeColorPalette.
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

import unnamed.ThemeColorPalette;
import unnamed.ThemeSelectionBinding;
import unnamed.ThemeSelectionFragment;
import kotlin.Lazy;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

public class ThemeSettingsActivity extends AppCompatActivity {
    public Lazy<ThemeColorPalette> settingsLazy = KoinJavaComponent.inject(ThemeColorPalette.class);
    public ThemeSelectionBinding binding;

    /**
     * Explicit intent for opening this screen.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, ThemeSettingsActivity.class);
    }

    /**
     * Delegates to the binding's refresh. binding is assigned only in onCreate, so this must not
     * be called before then.
     */
    public void applyTheme() {
        binding.refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (ThemeSelectionBinding) DataBindingUtil.setContentView(this, R.layout.activity_theme_selection);
        // The lazily injected palette is resolved here and handed to the layout.
        binding.setColorPalette(settingsLazy.getValue());
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.profile_settings_appearance);
        setSupportActionBar(toolbar);
        // Up is enabled only if the toolbar actually became the action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in fragment_container.
        transaction.replace(R.id.fragment_container, new ThemeSelectionFragment());
        transaction.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // Up simply finishes this activity.
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
