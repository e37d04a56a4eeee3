/*
 * Encodes a BitmapDrawable by taking out its Bitmap and handing it to a wrapped Bitmap encoder.
 * The encode strategy also comes from that encoder, and the pool from the constructor is used only
 * to build the BitmapResource wrapper.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class BitmapDrawableEncoder implements ResourceEncoder<BitmapDrawable> {
    public final ResourceEncoder<Bitmap> bitmapEncoder;
    public final BitmapPool encodeStrategy;

    public BitmapDrawableEncoder(BitmapPool encodeStrategy, ResourceEncoder<Bitmap> bitmapEncoder) {
        this.encodeStrategy = encodeStrategy;
        this.bitmapEncoder = bitmapEncoder;
    }

    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return this.bitmapEncoder.getEncodeStrategy(options);
    }

    @Override
    public boolean encode(com.bumptech.glide.load.engine.Resource<BitmapDrawable> data, File file, Options options) {
        // The drawable's bitmap is wrapped in a new BitmapResource because the delegate accepts
        // only a Resource of Bitmap; its success flag is returned unchanged.
        return this.bitmapEncoder.encode(new BitmapResource(data.get().getBitmap(), this.encodeStrategy), file, options);
    }
}
