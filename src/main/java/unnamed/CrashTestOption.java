package unnamed;

import android.content.Context;

import com.latch.app.R;

/**
 * Developer option: a tap crashes the app, to try crash reporting.
 */
public class CrashTestOption extends DeveloperOptionBase {

    public CrashTestOption(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.developer_option_title_crash_test);
    }

    @Override
    public Boolean onSelected() {
        throw new RuntimeException("Crash test from the developer screen");
    }
}
