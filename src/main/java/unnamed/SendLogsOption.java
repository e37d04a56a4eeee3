/*
 * Developer option entry whose title comes from a string resource and which, when selected, opens
 * the ExportLogs activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.l4b.app.logs.ExportLogs;
import com.latch.app.R;

public class SendLogsOption extends DeveloperOptionBase {
	public final Context context;

	public SendLogsOption(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	public String getTitle() {
		return baseContext.getString(R.string.developer_option_title_send_logs);
	}

	@Override
	public String getSummary() {
		return null;
	}

	@Override
	public Boolean onSelected() {
		context.startActivity(new Intent(context, ExportLogs.class));
		// Reports the selection as handled once the activity start call returns.
		return true;
	}
}
