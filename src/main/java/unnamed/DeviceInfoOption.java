/*
 * A developer-screen row whose title comes from a string resource and whose summary, which also
 * serves as its description, is built from Build fields. Taps and long presses keep the base's
 * defaults and return false.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.latch.app.R;

/**
 * Developer option: the device's maker, model and Android version.
 */
public class DeviceInfoOption extends DeveloperOptionBase {

    public DeviceInfoOption(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.developer_option_title_device_info);
    }

    @Override
    public String getSummary() {
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
