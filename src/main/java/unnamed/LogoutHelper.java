package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import org.koin.java.KoinJavaComponent;

/**
 * Signs the user out: the account session is ended (AccountRepository.logout tells the server and
 * clears the stored account and messaging login), the current workspace and its cached data are
 * dropped, and the app's notifications are removed.
 */
public final class LogoutHelper {
    private LogoutHelper() {
    }

    /** reason: why the session ended (0 the user or an expired session). */
    public static void logout(@NonNull Context context, int reason) {
        Logger2.info("Logout, reason %d", reason);
        KoinJavaComponent.get(AccountRepository.class).logout();
        WorkspaceRepository workspaceRepository = KoinJavaComponent.get(WorkspaceRepository.class);
        workspaceRepository.clearCurrentWorkspace();
        workspaceRepository.clearDatabase();
        NotificationManagerCompat.from(context).cancelAll();
    }

    public static void logoutWithReason(@NonNull Context context, int reason) {
        logout(context, reason);
    }
}
