/*
 * Creates partial wake locks whose tags carry a fixed prefix, and records each lock with its tag
 * in a static weak map. An entry drops out once nothing else holds a strong reference to its lock.
 * logHeldWakeLocks copies the map and logs a warning for each recorded lock that is still held.
 * Both methods synchronize on the map.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WakeLockManager {

    public static PowerManager.WakeLock newWakeLock(Context context, String tag) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext()
                .getSystemService(Context.POWER_SERVICE);
        String wlTag = "WorkManager: " + tag;
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, wlTag);
        synchronized (wakeLocks) {
            wakeLocks.put(wakeLock, wlTag);
        }
        return wakeLock;
    }

    public static void logHeldWakeLocks() {
        Map<PowerManager.WakeLock, String> currentWakeLocks = new HashMap<>();
        synchronized (wakeLocks) {
            // The entries are copied under the lock so that the isHeld checks and the logging run
            // without holding it, and the copy keeps every lock strongly reachable during the
            // loop.
            currentWakeLocks.putAll(wakeLocks);
        }
        Set<PowerManager.WakeLock> wakeLocks = currentWakeLocks.keySet();
        for (PowerManager.WakeLock wakeLock : wakeLocks) {
            if (wakeLock != null && wakeLock.isHeld()) {
                String message = String.format("WakeLock held for %s", currentWakeLocks.get(wakeLock));
                TaggedLogger.getInstance().warn(TAG, message);
            }
        }
    }

    public static final String TAG = TaggedLogger.buildTag("WakeLocks");
    /**
     * WeakHashMap is not synchronized, so every access goes through a synchronized block on this
     * map.
     */
    public static final WeakHashMap<PowerManager.WakeLock, String> wakeLocks = new WeakHashMap<>();
}
