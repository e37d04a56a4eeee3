/*
 * A layer that draws nothing and reports empty bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public class TransparentLayer extends BaseLayer {
    public TransparentLayer(LottieDrawable lottieDrawable, Layer layer) {
        super(lottieDrawable, layer);
    }

    @Override
    public void mapRect(RectF rectF, Matrix matrix) {
        // The base mapping still runs, then the rectangle is zeroed so this layer never adds to
        // any bounds.
        super.mapRect(rectF, matrix);
        rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix matrix, int i) {
    }
}
