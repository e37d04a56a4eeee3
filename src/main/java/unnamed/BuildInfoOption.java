package unnamed;

import android.content.Context;

import com.latch.app.R;

/**
 * Developer option: the build's settings (default server and whether logs are written to files).
 */
public class BuildInfoOption extends DeveloperOptionBase {

    public BuildInfoOption(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.developer_option_title_build_info);
    }

    @Override
    public String getSummary() {
        return "Server " + BuildConfig.SERVER_URL + ", file logs " + (BuildConfig.LOGS_ENABLED ? "on" : "off");
    }
}
