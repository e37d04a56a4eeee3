package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.UUID;

/**
 * The compression job for a picture shared into the app by its address: a JPEG of at most 200 KB
 * and 1280 x 1280, as the app's uploads are.
 */
public final class ImageUriTask {
    private final Context context;
    private final Uri uri;

    public ImageUriTask(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public ImageCompressionTask create() {
        return new ImageCompressionTask(context, uri, null, null, 200, 90, 1280, 1280, UUID.randomUUID());
    }
}
