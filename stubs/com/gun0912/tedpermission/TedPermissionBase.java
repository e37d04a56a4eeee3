package com.gun0912.tedpermission;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for TedPermission's TedPermissionBase (gun0912.ted:tedpermission is not served; the
 * app's recovered TedPermission, unnamed.ContextBuilderHolder, extends it): remembers, per
 * permission, that it has been requested once.
 */
public abstract class TedPermissionBase {
    private static final String PREFS_NAME_PERMISSION = "PREFS_NAME_PERMISSION";
    private static final String PREFS_IS_FIRST_REQUEST = "IS_FIRST_REQUEST";

    /** Records that each of the permissions has now been requested. */
    public static void setFirstRequest(Context context, String[] permissions) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME_PERMISSION, Context.MODE_PRIVATE).edit();
        for (String permission : permissions) {
            editor.putBoolean(PREFS_IS_FIRST_REQUEST + "_" + permission, false);
        }
        editor.apply();
    }
}
