/*
 * Offers create, which wraps a Context in a TedPermission request builder; calling build on that
 * builder starts the permission check through checkPermissions.
 */
package unnamed;

import android.content.Context;

import com.gun0912.tedpermission.TedPermissionBase;

public class ContextBuilderHolder extends TedPermissionBase {

    public static final String TAG = "bh0";

    public static class Builder extends PermissionRequest<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public void build() {
            checkPermissions();
        }
    }

    public static Builder create(final Context context) {
        return new Builder(context);
    }

}
