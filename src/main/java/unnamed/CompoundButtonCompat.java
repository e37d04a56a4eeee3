/*
 * Applies button tint to a CompoundButton and reads its button drawable, with different paths by
 * platform level. On API 21 and later the tint calls go straight to the widget; below that they
 * reach only widgets that implement TintableCompoundButton, and other widgets are left unchanged.
 * To read the drawable, API 23 and later use the public getter, while older levels read a private
 * field through reflection. That reflective lookup is cached in the two static fields.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.widget.CompoundButton;

import java.lang.reflect.Field;

public final class CompoundButtonCompat {
    /**
     * Cached reflective handle; it stays null when the lookup failed and is reset to null after a
     * failed read.
     */
    public static Field buttonDrawableField;
    /**
     * Set after the first lookup attempt, whether it succeeded or failed, so getDeclaredField is
     * tried only once.
     */
    public static boolean buttonDrawableFieldFetched;

    public static void setButtonTintList(CompoundButton compoundButton, ColorStateList colorStateList) {
        if (Build.VERSION.SDK_INT >= 21) {
            compoundButton.setButtonTintList(colorStateList);
        } else if (compoundButton instanceof TintableCompoundButton) {
            ((TintableCompoundButton) compoundButton).setSupportButtonTintList(colorStateList);
        }
    }

    public static void setButtonTintMode(CompoundButton compoundButton, PorterDuff.Mode mode) {
        if (Build.VERSION.SDK_INT >= 21) {
            compoundButton.setButtonTintMode(mode);
        } else if (compoundButton instanceof TintableCompoundButton) {
            ((TintableCompoundButton) compoundButton).setSupportButtonTintMode(mode);
        }
    }

    public static Drawable getButtonDrawable(CompoundButton compoundButton) {
        if (Build.VERSION.SDK_INT >= 23) {
            return compoundButton.getButtonDrawable();
        }
        // Older platforms have no getter, so the private field is read via reflection.
        if (!buttonDrawableFieldFetched) {
            try {
                Field declaredField = CompoundButton.class.getDeclaredField("mButtonDrawable");
                buttonDrawableField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("CompoundButtonCompat", "Failed to retrieve mButtonDrawable field", e);
            }
            buttonDrawableFieldFetched = true;
        }
        Field field = buttonDrawableField;
        if (field != null) {
            try {
                return (Drawable) field.get(compoundButton);
            } catch (IllegalAccessException e2) {
                Log.i("CompoundButtonCompat", "Failed to get button drawable via reflection", e2);
                // Because the fetched flag stays true, clearing the field makes every later call
                // return null without trying reflection again.
                buttonDrawableField = null;
                return null;
            }
        }
        return null;
    }
}
