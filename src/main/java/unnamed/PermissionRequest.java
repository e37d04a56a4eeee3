/*
 * Builds a runtime permission request through chained setters and then starts it with
 * checkPermissions. Each setter stores a field and returns the builder as its subclass type.
 * checkPermissions requires a listener and a non-empty permission list. Below API 23 it calls
 * onComplete at once. Otherwise it packs every field into an Intent extra and starts
 * TedPermissionActivity with the listener.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.TedPermissionBase;
import com.gun0912.tedpermission.util.ObjectUtils;
import com.latch.app.R.string;

/**
 * Setters return T through an unchecked cast, so a subclass declared with itself as T keeps its
 * own type across chained calls.
 */
public abstract class PermissionRequest<T extends PermissionRequest> {
    public Context context;
    public CharSequence denyMessage;
    public CharSequence denyTitle;
    public ListCallback listener;
    public String[] permissions;
    public CharSequence rationaleMessage;
    public CharSequence rationaleTitle;
    public boolean settingButton = true;
    public CharSequence settingButtonText;
    public CharSequence deniedCloseButtonText;
    public CharSequence rationaleConfirmText;
    /**
     * -1 is the default orientation passed along unless a caller changes it.
     */
    public int screenOrientation;

    /**
     * The close and confirm texts start from string resources. The titles, messages and setting
     * text stay null until they are set.
     */
    public PermissionRequest(Context context) {
        this.context = context;
        this.deniedCloseButtonText = context.getString(string.tedpermission_close);
        this.rationaleConfirmText = context.getString(string.tedpermission_confirm);
        this.screenOrientation = -1;
    }

    /**
     * Only positive ids are accepted, so setDenyTitle(0) throws IllegalArgumentException before
     * any field changes.
     */
    public final CharSequence getResourceText(int resId) {
        if (resId > 0) {
            return this.context.getText(resId);
        }
        throw new IllegalArgumentException("Invalid String resource id");
    }

    public T setDenyMessage(CharSequence charSequence) {
        this.denyMessage = charSequence;
        return (T) this;
    }

    public T setPermissionListener2(ListCallback permissionListener) {
        this.listener = permissionListener;
        return (T) this;
    }

    public T setPermissions2(String... strArr) {
        this.permissions = strArr;
        return (T) this;
    }

    /**
     * The listener is checked before the permissions, so a request missing both reports the
     * listener error first.
     */
    public void checkPermissions() {
        if (this.listener == null) {
            throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
        } else if (ObjectUtils.isEmpty(this.permissions)) {
            throw new IllegalArgumentException("You must setPermissions() on TedPermission");
        } else if (Build.VERSION.SDK_INT < 23) {
            this.listener.onComplete();
        } else {
            // Every builder field goes into the Intent under its fixed key, and unset fields are
            // passed as null.
            Intent intent = new Intent(this.context, TedPermissionActivity.class);
            intent.putExtra("permissions", this.permissions);
            intent.putExtra("rationale_title", this.rationaleTitle);
            intent.putExtra("rationale_message", this.rationaleMessage);
            intent.putExtra("deny_title", this.denyTitle);
            intent.putExtra("deny_message", this.denyMessage);
            intent.putExtra("package_name", this.context.getPackageName());
            intent.putExtra("setting_button", this.settingButton);
            intent.putExtra("denied_dialog_close_text", this.deniedCloseButtonText);
            intent.putExtra("rationale_confirm_text", this.rationaleConfirmText);
            intent.putExtra("setting_button_text", this.settingButtonText);
            intent.putExtra("screen_orientation", this.screenOrientation);
            intent.addFlags(268435456);
            intent.addFlags(262144);
            // The activity is started with the listener first, and only then are the permissions
            // recorded through setFirstRequest.
            TedPermissionActivity.startActivity(this.context, intent, this.listener);
            TedPermissionBase.setFirstRequest(this.context, this.permissions);
        }
    }

    public T setDenyTitle(int resId) {
        setDenyTitle(getResourceText(resId));
        return (T) this;
    }

    public T setDenyTitle(CharSequence charSequence) {
        this.denyTitle = charSequence;
        return (T) this;
    }

    public T setSettingButtonText(int resId) {
        setSettingButtonText(getResourceText(resId));
        return (T) this;
    }

    public T setSettingButtonText(CharSequence charSequence) {
        this.settingButtonText = charSequence;
        return (T) this;
    }

    public T setRationaleConfirmText(int resId) {
        setRationaleConfirmText(getResourceText(resId));
        return (T) this;
    }

    public T setRationaleConfirmText(CharSequence charSequence) {
        this.rationaleConfirmText = charSequence;
        return (T) this;
    }

    public T setRationaleMessage(CharSequence charSequence) {
        this.rationaleMessage = charSequence;
        return (T) this;
    }

    public T setRationaleMessage(int resId) {
        setRationaleMessage(getResourceText(resId));
        return (T) this;
    }

    /**
     * Does the same as setRationaleMessage(int): it resolves the id through getResourceText.
     */
    public T setRationaleMessageRes(int resId) {
        setRationaleMessage(getResourceText(resId));
        return (T) this;
    }
}
