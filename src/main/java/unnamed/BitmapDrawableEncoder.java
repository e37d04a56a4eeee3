package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;

/**
 * Encodes a BitmapDrawable by handing its Bitmap to a Bitmap encoder. The encode strategy is
 * always the delegate's.
 */
public class BitmapDrawableEncoder implements ResourceEncoder<BitmapDrawable> {
    public final ResourceEncoder<Bitmap> bitmapEncoder;
    public final BitmapPool encodeStrategy;

    public BitmapDrawableEncoder(BitmapPool encodeStrategy, ResourceEncoder<Bitmap> bitmapEncoder) {
        this.encodeStrategy = encodeStrategy;
        this.bitmapEncoder = bitmapEncoder;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options2 options) {
        return this.bitmapEncoder.getEncodeStrategy(options);
    }

    @Override
    public boolean encode(Resource2<BitmapDrawable> data, File file, Options2 options) {
        // Wraps the drawable's Bitmap with the pool, so the delegate gets the Resource type it
        // expects.
        return this.bitmapEncoder.encode(new BitmapResource(data.get().getBitmap(), this.encodeStrategy), file, options);
    }
}
