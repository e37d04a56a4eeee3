/*
 * Layer that draws one bitmap, looked up through n.a with the reference id from o.k(), scaled by
 * the density factor from ew.a(). Bounds and drawing each fetch the bitmap again, so both skip
 * their bitmap work when the lookup gives null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.Nullable;

public class BitmapLayer extends eu {

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    @Nullable
    public zr<ColorFilter, ColorFilter> colorFilterAnimation;
    public final Rect src = new Rect();
    public final Rect dst = new Rect();

    public BitmapLayer(vq lottieDrawable, hu layerModel) {
        super(lottieDrawable, layerModel);
    }

    @Override
    public void a(RectF outBounds, Matrix parentMatrix) {
        super.a(outBounds, parentMatrix);
        Bitmap bitmap = getBitmap();
        if (bitmap != null) {
            // Clamps right and bottom to the bitmap's pixel size before mapping; for bounds ending
            // at 500 and a 300-wide bitmap, right becomes 300.
            outBounds.set(outBounds.left, outBounds.top,
                    Math.min(outBounds.right, bitmap.getWidth()),
                    Math.min(outBounds.bottom, bitmap.getHeight()));
            m.mapRect(outBounds);
        }
    }

    @Override
    public <T> void a(T property, @Nullable hw<T> callback) {
        super.a(property, callback);
        // Only the zq.x property drives the color filter; a null callback clears the animation,
        // and any other callback is wrapped in os.
        if (property == zq.x) {
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new os<>(callback);
            }
        }
    }

    @Override
    public void b(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        Bitmap bitmap = getBitmap();
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        float density = ew.a();
        paint.setAlpha(parentAlpha);
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.g());
        }
        canvas.save();
        canvas.concat(parentMatrix);

        src.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // The destination is the bitmap size times density, so a 100x50 bitmap at density 2 is
        // drawn into 200x100, truncated to whole pixels.
        dst.set(0, 0, (int) (bitmap.getWidth() * density), (int) (bitmap.getHeight() * density));
        canvas.drawBitmap(bitmap, src, dst, paint);
        canvas.restore();
    }

    @Nullable
    public final Bitmap getBitmap() {
        String refId = o.k();
        return n.a(refId);
    }
}
