/*
 * Draws a Lottie layer that is a single solid-colored rectangle of the layer model's solid width
 * and height. Its bounds are mapped through the base layer's boundsMatrix. When drawing, the four
 * corners are mapped through the parent matrix and joined into a path, and the paint alpha
 * combines the parent alpha, the color's own alpha and the transform opacity. A color-filter value
 * callback can supply a filter that is applied when drawing.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class SolidColorLayer extends BaseLayer {
    public final Paint paint = new Paint();
    public final Path path = new Path();
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
    public final RectF rect = new RectF();
    /**
     * Holds four x,y corner pairs, reused on every draw so no array is allocated per frame.
     */
    public final float[] points = new float[8];
    public final Layer layerModel;

    public SolidColorLayer(LottieDrawable lottieDrawable, Layer layerModel2) {
        super(lottieDrawable, layerModel2);
        this.layerModel = layerModel2;
        this.paint.setAlpha(0);
        this.paint.setStyle(Paint.Style.FILL);
        // Alpha is set to 0 before the color, and the alpha actually drawn is computed in
        // drawLayer.
        this.paint.setColor(layerModel2.getSolidColor());
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix) {
        // super runs first, but outBounds is then overwritten with the mapped solid rectangle.
        super.getBounds(outBounds, parentMatrix);
        this.rect.set(0.0F, 0.0F, (float) this.layerModel.getSolidWidth(), (float) this.layerModel.getSolidHeight());
        this.boundsMatrix.mapRect(this.rect);
        outBounds.set(this.rect);
    }

    @Override
    public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // Matched by identity against DefaultValues.emptyColorFilter. A null callback clears the
        // filter animation.
        if (property == DefaultValues.emptyColorFilter) {
            this.colorFilterAnimation = callback == null ? null : new CallbackColorFilter<>(callback);
        }
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        // A fully transparent solid color returns early, leaving the paint untouched.
        int alpha = Color.alpha(this.layerModel.getSolidColor());
        if (alpha != 0) {
            int currentOpacity = ((Integer) this.transform.getOpacity().getValue()).intValue();
            // Opacity is on a 0 to 100 scale and the alphas on 0 to 255. Example: parentAlpha 255,
            // color alpha 255, opacity 50 gives 1 × (1 × 0.5) × 255 = 127.5, which the int cast
            // truncates to 127.
            int paintAlpha = (int) (parentAlpha / 255.0F * (alpha / 255.0F * currentOpacity / 100.0F) * 255.0F);
            this.paint.setAlpha(paintAlpha);
            if (this.colorFilterAnimation != null) {
                this.paint.setColorFilter(this.colorFilterAnimation.getValue());
            }
            // Skips drawing when rounding leaves no visible alpha.
            if (paintAlpha > 0) {
                this.points[0] = 0.0F;
                this.points[1] = 0.0F;
                this.points[2] = (float) this.layerModel.getSolidWidth();
                this.points[3] = 0.0F;
                this.points[4] = (float) this.layerModel.getSolidWidth();
                this.points[5] = (float) this.layerModel.getSolidHeight();
                this.points[6] = 0.0F;
                this.points[7] = (float) this.layerModel.getSolidHeight();
                // The corners are mapped through the matrix and drawn as a path, not a rect, so
                // rotation or skew produces the correctly transformed quadrilateral.
                parentMatrix.mapPoints(this.points);
                this.path.reset();
                this.path.moveTo(this.points[0], this.points[1]);
                this.path.lineTo(this.points[2], this.points[3]);
                this.path.lineTo(this.points[4], this.points[5]);
                this.path.lineTo(this.points[6], this.points[7]);
                this.path.lineTo(this.points[0], this.points[1]);
                this.path.close();
                canvas.drawPath(this.path, this.paint);
            }
        }
    }
}
