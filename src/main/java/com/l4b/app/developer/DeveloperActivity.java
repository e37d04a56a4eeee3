/*
 * Shows a developer screen that lists option items in a RecyclerView. getSettings builds the list
 * once in onCreate and hands it to DeveloperOptionAdapter, and the list is shorter when
 * AppConfig.isRestricted is set. Each option receives this activity. The toolbar's up arrow closes
 * the screen, and every resume reports the screen to analytics.
 */
package com.l4b.app.developer;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.l4b.app.analytics.AnalyticsHelper;
import com.latch.app.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfoOption;
import unnamed.DeveloperOptionBase;
import unnamed.CrashTestOption;
import unnamed.ResetOnboardingOption;
import unnamed.PushTokenOption;
import unnamed.ClearDataOption;
import unnamed.FeatureFlagsOption;
import unnamed.NetworkLogOption;
import unnamed.DeveloperExtrasOption;
import unnamed.DatabaseOption;
import unnamed.DeveloperOptionAdapter;
import unnamed.ServerUrlPreference;
import unnamed.DeviceInfoOption;
import unnamed.SessionInfoOption;
import unnamed.AppConfig;
import unnamed.LogoutSettingItem;
import unnamed.SendLogsOption;
import unnamed.BuildInfoOption;

public class DeveloperActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_activity_developer);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The list is built once here, so an option added to getSettings only appears after the
        // activity is recreated.
        DeveloperOptionAdapter adapter = new DeveloperOptionAdapter(getSettings());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Fixed size is set because the adapter's list is never changed after onCreate.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity but still falls through, so the return value comes from the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * List order is display order. A restricted build gets the first eight options; otherwise it
     * gets all fifteen, with the extra seven appended after SessionInfoOption.
     */
    public final List<DeveloperOptionBase> getSettings() {
        List<DeveloperOptionBase> settings = new ArrayList<>();
        settings.add(new AppInfoOption(this));
        settings.add(new DeviceInfoOption(this));
        settings.add(new BuildInfoOption(this));
        settings.add(new SendLogsOption(this));
        settings.add(new PushTokenOption(this));
        settings.add(new ClearDataOption(this));
        settings.add(new CrashTestOption(this));
        settings.add(new SessionInfoOption(this));
        // The remaining options are only offered when the build is not restricted.
        if (!AppConfig.isRestricted) {
            settings.add(new ServerUrlPreference(this));
            settings.add(new DeveloperExtrasOption(this));
            settings.add(new FeatureFlagsOption(this));
            settings.add(new LogoutSettingItem(this));
            settings.add(new NetworkLogOption(this));
            settings.add(new DatabaseOption(this));
            settings.add(new ResetOnboardingOption(this));
        }

        return settings;
    }

    @Override
    public void onResume() {
        // Tracking runs on every resume, not just the first, so returning from another screen
        // counts as a new view.
        AnalyticsHelper.trackScreen(this, AnalyticsHelper.AnalyticsScreen.TTAnalyticsScreenNameDeveloper);
        super.onResume();
    }
}
