/*
 * Wraps a remote-user record in a tg implementation and bases equality and hashing entirely on it,
 * so two holders match exactly when their wrapped records do.
 */
package unnamed;

import android.media.session.MediaSessionManager;
import android.os.Build;
import androidx.media.MediaSessionManagerImplApi28.RemoteUserInfoImplApi28;
import androidx.media.MediaSessionManagerImplBase.RemoteUserInfoImplBase;

public final class SessionTokenHolder {
    public tg impl;

    public SessionTokenHolder(MediaSessionManager.RemoteUserInfo rui) {
        impl = new RemoteUserInfoImplApi28(rui);
    }

    public SessionTokenHolder(String packageName, int pid, int uid) {
        // Below API level 28 the base implementation is used, while the first constructor always
        // takes the API 28 form.
        impl = Build.VERSION.SDK_INT >= 28 ? new RemoteUserInfoImplApi28(packageName, pid, uid)
                : new RemoteUserInfoImplBase(packageName, pid, uid);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SessionTokenHolder)) return false;

        SessionTokenHolder compare = (SessionTokenHolder) obj;
        return impl.equals(compare.impl);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }
}
