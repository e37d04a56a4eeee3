package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;

import java.util.Locale;

/**
 * The location screen's two actions on a point: share it as a map link, or start navigation to it
 * in a maps app.
 */
public final class LocationShareHelper {
    private LocationShareHelper() {
    }

    public static void shareLocation(Activity activity, Location location) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, String.format(Locale.US, "https://maps.google.com/?q=%f,%f",
                location.getLatitude(), location.getLongitude()));
        activity.startActivity(Intent.createChooser(send, null));
    }

    public static void startNavigation(Activity activity, Location location) {
        Uri destination = Uri.parse(String.format(Locale.US, "google.navigation:q=%f,%f",
                location.getLatitude(), location.getLongitude()));
        activity.startActivity(new Intent(Intent.ACTION_VIEW, destination));
    }
}
