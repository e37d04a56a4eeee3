/*
 * Interpolates a Rect between two others for animations, moving each edge linearly by fraction.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public class RectEvaluator implements TypeEvaluator<Rect> {
    public Rect rect;

    @Override
    public Rect evaluate(float fraction, Rect startValue, Rect endValue) {
        // The scaled difference is cast to int, which drops the decimals toward zero: left going
        // from 0 to 10 at 0.33 gives 3.
        int left = startValue.left + (int)((float)(endValue.left - startValue.left) * fraction);
        int top = startValue.top + (int)((float)(endValue.top - startValue.top) * fraction);
        int right = startValue.right + (int)((float)(endValue.right - startValue.right) * fraction);
        int bottom = startValue.bottom + (int)((float)(endValue.bottom - startValue.bottom) * fraction);
        // With a reuse Rect, the same object is overwritten and returned on every call, so callers
        // must copy it to keep a value.
        if (rect == null) {
            return new Rect(left, top, right, bottom);
        } else {
            rect.set(left, top, right, bottom);
            return rect;
        }
    }

    public RectEvaluator(Rect reuseRect) {
        rect = reuseRect;
    }

    public RectEvaluator() {
    }
}
