package unnamed;

import android.content.Context;

import com.latch.app.R;

/**
 * Developer option: a tap copies the app's databases (channels and chats) into the exports
 * folder, where ExportChatActivity can share them.
 */
public class DatabaseOption extends DeveloperOptionBase {

    public DatabaseOption(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.developer_option_title_database);
    }

    @Override
    public String getSummary() {
        return StorageDirectories.getExportsDirectory(context).getPath();
    }

    @Override
    public Boolean onSelected() {
        AppDatabaseUtils.importChannelDatabase(context, DatabaseFile.CHANNEL_DB_FILE.getFileName());
        AppDatabaseUtils.importEncryptedChatDatabase(context);
        return true;
    }
}
