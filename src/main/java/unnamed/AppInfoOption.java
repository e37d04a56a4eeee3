/*
 * Developer option that shows the app's package name, version name and version code, and opens the
 * system app-details screen when tapped.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.latch.app.R;

/**
 * Developer option: the app's id and version; a tap opens the app's system settings page.
 */
public class AppInfoOption extends DeveloperOptionBase {

    public AppInfoOption(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.developer_option_title_app_info);
    }

    @Override
    public String getSummary() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // For example, package "pkg" at version "1.2" with code 12 gives "pkg 1.2 (12)".
            return context.getPackageName() + " " + info.versionName + " (" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            // If the package manager cannot find the package, only its name is shown.
            return context.getPackageName();
        }
    }

    @Override
    public Boolean onSelected() {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
        // Always returns false after starting the settings screen.
        return false;
    }
}
