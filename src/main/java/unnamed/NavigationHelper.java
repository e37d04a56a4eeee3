package unnamed;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.latch.app.R;

/**
 * Notification channels and icons, and the steps screens take around notifications: clearing
 * posted notifications once handled, refreshing the menu that depends on them, leaving a screen.
 */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    // ---- notification channels (Android 8 and later)

    public static void createNotificationChannel(@NonNull Context context, @NonNull NotificationChannelType type) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null || manager.getNotificationChannel(type.getKey()) != null) {
            return;
        }
        NotificationChannel channel = new NotificationChannel(type.getKey(), type.getTitle(), type.getImportance());
        channel.setDescription(type.getDescription());
        manager.createNotificationChannel(channel);
    }

    public static void createChannel(@NonNull Context context, @NonNull NotificationChannelType type) {
        createNotificationChannel(context, type);
    }

    /** Creates every enabled notification channel of the app. */
    public static void initialize(@NonNull Context context) {
        for (NotificationChannelType type : NotificationChannelType.values()) {
            if (type.isEnabled() || type == NotificationChannelType.IN_CALL) {
                createNotificationChannel(context, type);
            }
        }
    }

    public static int getNotificationColor(@NonNull Context context) {
        return ContextCompat.getColor(context, R.color.primary);
    }

    // ---- notification icons

    /**
     * The background cut to a circle, with the picture tinted in color drawn centred on it at
     * half its size.
     */
    @NonNull
    public static Bitmap createLargeIcon(@NonNull Context context, @Nullable Bitmap picture, @NonNull Bitmap background, int color) {
        int size = Math.min(background.getWidth(), background.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        circle.setShader(new BitmapShader(background, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, circle);
        if (picture != null) {
            Paint tint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            tint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            int inset = size / 4;
            canvas.drawBitmap(picture, null, new Rect(inset, inset, size - inset, size - inset), tint);
        }
        return out;
    }

    @NonNull
    public static Bitmap createCircularIcon(@NonNull Context context, @Nullable Bitmap picture, @NonNull Bitmap background, int color) {
        return createLargeIcon(context, picture, background, color);
    }

    // ---- after notifications were handled

    /** Removes the app's posted notifications (and with them the launcher badge). */
    public static void clearBadges(@NonNull Context context) {
        NotificationManagerCompat.from(context).cancelAll();
    }

    public static void updateBadge(@NonNull Context context) {
        clearBadges(context);
    }

    /** The options menu shows icons that depend on the notifications left: rebuild it. */
    public static void updateNavigation(@NonNull Activity activity) {
        activity.invalidateOptionsMenu();
    }

    /** The notification extras of the intent were handled: drop them so a re-creation does not handle them again. */
    public static void handleNavigation(@NonNull Activity activity) {
        if (activity.getIntent() != null) {
            activity.getIntent().replaceExtras(new Bundle());
        }
    }

    public static void goBack(@NonNull Activity activity) {
        activity.onBackPressed();
    }

    public static void navigateBack(@NonNull Activity activity) {
        goBack(activity);
    }
}
