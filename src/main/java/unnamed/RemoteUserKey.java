/*
 * Implements tg around a MediaSessionManager.RemoteUserInfo. Two keys are equal when their
 * RemoteUserInfo objects are equal, and the hash comes from na.a applied to that object.
 */
package unnamed;

import android.media.session.MediaSessionManager;

final public class RemoteUserKey implements tg {
    final public MediaSessionManager.RemoteUserInfo userInfo;

    public RemoteUserKey(MediaSessionManager.RemoteUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Builds the RemoteUserInfo from the package name, pid and uid.
     */
    public RemoteUserKey(String packageName, int pid, int uid) {
        userInfo = new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteUserKey)) {
            return false;
        }
        RemoteUserKey otherKey = (RemoteUserKey) obj;
        return userInfo.equals(otherKey.userInfo);
    }

    @Override
    public int hashCode() {
        return na.a(userInfo);
    }
}
