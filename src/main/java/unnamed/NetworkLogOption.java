package unnamed;

import android.content.Context;
import android.content.Intent;

import com.l4b.app.logs.ExportLogs;
import com.latch.app.R;

/**
 * Developer option: the network log (every HTTP exchange goes to the app log through HttpLogger);
 * a tap opens the log files.
 */
public class NetworkLogOption extends DeveloperOptionBase {

    public NetworkLogOption(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.developer_option_title_network_log);
    }

    @Override
    public Boolean onSelected() {
        context.startActivity(new Intent(context, ExportLogs.class));
        return false;
    }
}
