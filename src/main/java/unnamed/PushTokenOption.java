/*
 * Developer option whose title comes from a string resource and whose summary is the stored FCM
 * token. Selecting it copies that token to the clipboard, or does nothing when no token is stored.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.latch.app.R;

/**
 * Developer option: the push token the app last received; a tap copies it to the clipboard.
 */
public class PushTokenOption extends DeveloperOptionBase {

    public PushTokenOption(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.developer_option_title_push_token);
    }

    @Override
    public String getSummary() {
        return AppPreferences.instance.getFcmToken();
    }

    @Override
    public Boolean onSelected() {
        // Reads the token through getSummary, so the copied text is the same value the summary
        // shows.
        String token = getSummary();
        if (token == null) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("push token", token));
        return true;
    }
}
