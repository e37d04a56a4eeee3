/*
 * Developer option whose summary shows the stored server URL. A click stores an empty URL with
 * argument 1. A long click opens a text dialog, stores the entered URL with argument 0, and
 * reports it to the listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.latch.app.R;

public class ServerUrlPreference extends DeveloperOptionBase {
    public ServerUrlPreference(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.developer_option_title_ttrumpet_server);
    }

    @Override
    public String getSummary() {
        return SharedPreferencesManager.getServerUrl(context);
    }

    @Override
    public Boolean onClick() {
        SharedPreferencesManager.setServerUrl(context, 1, "");
        return true;
    }

    @Override
    public Boolean onLongClick() {
        AlertDialog.Builder alert = new AlertDialog.Builder(context, AppPreferences.instance.getAlertDialogStyle());
        alert.setTitle("New URL");
        alert.setMessage("Type in new ttrumpet server url");
        final EditText input = new EditText(context);
        alert.setView(input);
        // The text is read only when Ok is pressed, so nothing is saved or reported until then;
        // Cancel only closes the dialog.
        alert.setPositiveButton("Ok", (dialog, whichButton) -> {
            String value = input.getText().toString();
            SharedPreferencesManager.setServerUrl(context, 0, value);
            listener.onValueChanged(value);
        });

        alert.setNegativeButton("Cancel", null);
        alert.show();
        return true;
    }

}
