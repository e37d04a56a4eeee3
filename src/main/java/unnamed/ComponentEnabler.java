/*
 * Turns an app component on or off through the PackageManager without killing the app. Any
 * exception is caught and reported with the component's class name, so it never reaches the
 * caller.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class ComponentEnabler {

    public static final String TAG = wm.a("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class<?> componentClass, boolean enabled) {
        try {
            final ComponentName receiver = new ComponentName(context, componentClass.getName());
            int state = enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            context.getPackageManager().setComponentEnabledSetting(receiver,
                    state,
                    PackageManager.DONT_KILL_APP);

            wm.a().a(TAG, String.format("%s %s", componentClass.getName(), enabled ? "enabled" : "disabled"));

        } catch (Exception e) {
            wm.a().a(TAG, String.format("%s could not be %s", componentClass.getName(), !enabled ? "disabled" : "enabled"), e);
        }
    }

}
