/*
 * Immutable value holding a notification id, a notification, and a foreground service type.
 * Equality and hashing use all three fields.
 */
package unnamed;

import android.app.Notification;

/**
 * Holds a notification together with its id and foreground service type.
 */
public final class ServiceForegroundInfo {
    /**
     * Passed through unchanged; the constructor does not check its value.
     */
    public final int mForegroundServiceType;
    public final int mNotificationId;
    public final Notification mNotification;

    public ServiceForegroundInfo(int notificationId, Notification notification,
            int foregroundServiceType) {
        mNotificationId = notificationId;
        mNotification = notification;
        mForegroundServiceType = foregroundServiceType;
    }

    public int getForegroundServiceType() {
        return mForegroundServiceType;
    }

    public Notification getNotification() {
        return mNotification;
    }

    public int getNotificationId() {
        return mNotificationId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so subclass instances are never equal to this one.
        if (o == null || getClass() != o.getClass()) return false;

        ServiceForegroundInfo that = (ServiceForegroundInfo) o;

        if (mNotificationId != that.mNotificationId) return false;
        if (mForegroundServiceType != that.mForegroundServiceType) {
            return false;
        }
        // Checked last and dereferenced directly, so it requires a non-null notification.
        return mNotification.equals(that.mNotification);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals. For example, id 1 and type 0 give 31, and then 961
        // plus the notification's hash.
        int result = mNotificationId;
        result = 31 * result + mForegroundServiceType;
        result = 31 * result + mNotification.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ForegroundInfo{"
                + "mNotificationId=" + mNotificationId
                + ", mForegroundServiceType=" + mForegroundServiceType
                + ", mNotification=" + mNotification
                + '}';
    }
}
