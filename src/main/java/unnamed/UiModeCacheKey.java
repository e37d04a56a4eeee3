/*
 * A Glide cache key that pairs a delegate key with the night-mode bits of the current
 * configuration. The same resource loaded in day and night mode therefore gets distinct keys. The
 * digest, equals and hashCode all combine both parts consistently.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import com.bumptech.glide.load.Key;

public final class UiModeCacheKey implements Key {
    public final Key keyDelegate;
    public final int uiMode;

    public UiModeCacheKey(int uiMode, Key keyDelegate) {
        this.uiMode = uiMode;
        this.keyDelegate = keyDelegate;
    }

    public static Key forContext(Context context) {
        Key delegate = KeyFactory.create(context);
        // The night mask keeps only the night bits, so changes to the other uiMode bits do not
        // split the cache.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new UiModeCacheKey(uiMode, delegate);
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        keyDelegate.updateDigest(messageDigest);
        // Appends the mode as four big-endian bytes after the delegate's own digest bytes.
        messageDigest.update(ByteBuffer.allocate(Integer.SIZE / 8).putInt(uiMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UiModeCacheKey) {
            UiModeCacheKey other = (UiModeCacheKey) o;
            // Both the mode and the delegate must match. An instance of any other class is never
            // equal.
            return uiMode == other.uiMode && keyDelegate.equals(other.keyDelegate);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return HashCodes.hash(keyDelegate, uiMode);
    }
}
