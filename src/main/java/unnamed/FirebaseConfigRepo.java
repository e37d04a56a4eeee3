package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

/**
 * Keeps the values the app reads from Firebase Remote Config after MainActivity fetches them, so
 * screens read them without waiting for a fetch: whether the web image search is offered.
 */
public class FirebaseConfigRepo {

    private static final String PREFERENCES = "firebase_config";
    private static final String KEY_WEB_IMAGES_ENABLED = "web_image_enabled";

    @NotNull
    public final SharedPreferences preferences;

    public FirebaseConfigRepo(@NotNull Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public boolean isWebImagesEnabled() {
        return preferences.getBoolean(KEY_WEB_IMAGES_ENABLED, false);
    }

    public void setWebImagesEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_WEB_IMAGES_ENABLED, enabled).apply();
    }
}
