/*
 * Contract for turning a ThumbnailEntry into an Android Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapDecoder {
    Bitmap decode(ThumbnailEntry entry);
}
