package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.latch.app.R;

/**
 * Developer option: a tap wipes all of the app's data (the system then ends the app).
 */
public class ClearDataOption extends DeveloperOptionBase {

    public ClearDataOption(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.developer_option_title_clear_data);
    }

    @Override
    public Boolean onSelected() {
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
        return true;
    }
}
