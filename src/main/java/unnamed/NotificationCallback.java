package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.l4b.app.repository.models.Action;
import com.l4b.app.repository.models.Notification;

import java.text.ParseException;

import org.koin.java.KoinJavaComponent;

/**
 * The step ContentBroadcastReceiver runs for an app notification broadcast: rebuilds the
 * notification from the extras MyFirebaseMessagingService put into the intent (the creation date
 * in DateFormatProvider's format, the action as Gson JSON) and hands it to the app's
 * NotificationPresenter (the channel notification handler), which keeps and shows it, and to the
 * user repository, which refetches a changed user, persona or account.
 */
public class NotificationCallback implements ContextCallback<Intent> {

    public NotificationCallback(Context context) {
    }

    @Override
    public void invoke(Context context, Intent intent) {
        Notification notification = new Notification();
        notification.setTitle(intent.getStringExtra(NotificationIntentHelper.titleKey));
        notification.setDescription(intent.getStringExtra(NotificationIntentHelper.descriptionKey));
        notification.setBadge(booleanExtra(intent, NotificationIntentHelper.badgeKey));
        notification.setPersist(booleanExtra(intent, NotificationIntentHelper.persistKey));
        notification.setDisplayed(booleanExtra(intent, NotificationIntentHelper.displayedKey));
        notification.setWorkspaceUuid(intent.getStringExtra(NotificationIntentHelper.workspaceUuidKey));
        Object expiresAt = intent.getSerializableExtra(NotificationIntentHelper.expiresAtKey);
        if (expiresAt instanceof java.util.Date) {
            notification.setExpireAt((java.util.Date) expiresAt);
        }
        String createdAt = intent.getStringExtra(NotificationIntentHelper.createdAtKey);
        if (createdAt != null) {
            try {
                notification.setCreatedAt(DateFormatProvider.Companion.getDateFormat().parse(createdAt));
            } catch (ParseException e) {
                Logger2.logException(e);
            }
        }
        String action = intent.getStringExtra(NotificationIntentHelper.actionKey);
        if (action != null) {
            notification.setAction(new Gson().fromJson(action, Action.class));
        }
        KoinJavaComponent.<NotificationPresenter>get(NotificationPresenter.class).showNotification(notification);
        KoinJavaComponent.<UserRepository>get(UserRepository.class).saveNotification(notification);
    }

    private static Boolean booleanExtra(Intent intent, String key) {
        return intent.hasExtra(key) ? (Boolean) intent.getSerializableExtra(key) : null;
    }
}
