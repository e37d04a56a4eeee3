package unnamed;

import androidx.annotation.NonNull;

import com.l4b.app.repository.models.Notification;

/**
 * Takes an app notification that arrived by push and keeps and shows it.
 */
public interface NotificationPresenter {
    void showNotification(@NonNull Notification notification);
}
