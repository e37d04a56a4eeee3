/*
 * Builds a cubic Bezier interpolator from two control points, using PathInterpolator on API 21 and
 * later and hc below that.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class InterpolatorFactory {

    public static Interpolator createInterpolator(float x1, float y1, float x2, float y2){
        if (Build.VERSION.SDK_INT >= 21) {
            return new PathInterpolator(x1, y1, x2, y2);
        } else {
            return new hc(x1, y1, x2, y2);
        }
    }
}
