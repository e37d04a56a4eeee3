/*
 * Downloads a 240x240 PNG road map with a marker at a given latitude and longitude, using Glide to
 * fetch it and decode it into a Bitmap synchronously. The host comes from the mutable mapsUrl, and
 * every failure is rethrown unchanged to the caller.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.Future;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StaticMapLoader {

    /**
     * Base URL of the Google Maps static map API (a setting: runs and tests point it at the
     * stand-in server on this machine).
     */
    @NotNull
    public static String mapsUrl = "https://maps.googleapis.com/";

    @NotNull
    public static final StaticMapLoader.Companion Companion = new StaticMapLoader.Companion((DefaultConstructorMarker)null);

    public static final class Companion {
        @Nullable
        public final Bitmap fetchStaticMap(@NotNull Context ctx, double lat, double lng) {
            try {
                Intrinsics.checkNotNullParameter(ctx, "context");
                // Latitude and longitude enter the URL in Java's default double text, so 51.5 and
                // -0.12 give markers=51.5,-0.12.
                Future<Bitmap> future = Glide.with(ctx).asBitmap().load(mapsUrl + "maps/api/staticmap?&size=240x240&format=PNG&maptype=roadmap&markers=" + lat + "," + lng + "&key=YOUR_API_KEY").submit();
                Intrinsics.checkNotNullExpressionValue(future, "Glide.with(context)\n    \u2026                .submit()");
                // Blocks the calling thread until Glide delivers the decoded bitmap or fails.
                return (Bitmap)future.get();
            } catch (Throwable throwable) {
                // Checked exceptions from get(), such as InterruptedException or
                // ExecutionException, leave this method unchanged even though it declares no
                // throws clause.
                throw sneakyThrow(throwable);
            }
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        // rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The RuntimeException return type lets callers write throw sneakyThrow(...) so the
            // compiler treats the branch as ended; T is erased, so the cast checks nothing and the
            // original throwable is thrown.
            throw (T) thrown;
        }
    }
}
