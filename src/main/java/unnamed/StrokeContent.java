/*
 * Reads a colour animation from the layer model at construction. Each call to a(Canvas, Matrix,
 * int) copies that animation's current value, and the colour filter's if one is set, into the
 * inherited field i before handing over to the base class, so the values are in place first. Value
 * callbacks go to the base class too, then are routed by key.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

/**
 * Layer that fills its paint from an animated colour, with an optional colour filter set through a
 * value callback.
 */
public class StrokeContent extends gr {
    public final zr<Integer, Integer> colorAnimation;
    public zr<ColorFilter, ColorFilter> colorFilterAnimation;
    public final eu lottieDrawable;
    public final String layerName;

    public StrokeContent(vq lottieDrawable, eu baseLayer, cu layerModel) {
        super(lottieDrawable, baseLayer, layerModel.a().a(), layerModel.d().a(), layerModel.f(), layerModel.h(), layerModel.i(), layerModel.e(), layerModel.c());
        this.lottieDrawable = baseLayer;
        this.layerName = layerModel.g();
        this.colorAnimation = layerModel.b().a();
        this.colorAnimation.a(this);
        baseLayer.a(this.colorAnimation);
    }

    @Override
    public void a(Canvas canvas, Matrix matrix, int alpha) {
        this.i.setColor(this.colorAnimation.g().intValue());
        if (this.colorFilterAnimation != null) {
            this.i.setColorFilter(this.colorFilterAnimation.g());
        }
        super.a(canvas, matrix, alpha);
    }

    @Override
    public <T> void a(T t, hw<T> lottieValueCallback) {
        super.a(t, lottieValueCallback);
        // Keys are matched by identity: zq.b replaces the colour callback, zq.x builds a new
        // colour-filter animation, and any other key is handled by the base class alone.
        if (t == zq.b) {
            this.colorAnimation.a((hw<Integer>) lottieValueCallback);
        } else if (t == zq.x) {
            // A null callback removes the colour filter, and the paint gets no new filter after
            // that.
            if (lottieValueCallback == null) {
                this.colorFilterAnimation = null;
                return;
            }
            this.colorFilterAnimation = new os(lottieValueCallback);
            this.colorFilterAnimation.a(this);
            this.lottieDrawable.a(this.colorFilterAnimation);
        }
    }

    @Override
    public String getName() {
        return this.layerName;
    }
}
