/*
 * Interpolates a 2D point between a keyframe's start and end values, and lets a value callback
 * override the result.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class LottiePointKeyframeAnimation extends KeyframeAnimation<PointF> {
    /**
     * One shared instance is returned whenever no callback overrides the value, so callers must
     * copy it before the next getValue call.
     */
    public final PointF reusablePoint = new PointF();

    public LottiePointKeyframeAnimation(List<Keyframe<PointF>> list) {
        super(list);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float f) {
        PointF pointF = (PointF) keyframe.startValue;
        PointF pointF2 = (PointF) keyframe.endValue;
        if (pointF != null && pointF2 != null) {
            LottieValueCallback<PointF> lottieValueCallback = this.valueCallback;
            // A callback that returns null falls back to plain interpolation.
            if (lottieValueCallback != null) {
                PointF pointF3 = (PointF) lottieValueCallback.getValueInternal(keyframe.startFrame,
                        keyframe.endFrame.floatValue(), pointF, pointF2, f, getLinearProgress(), getProgress());
                if (pointF3 != null) {
                    return pointF3;
                }
            }
            // Linear blend per axis: start (0, 0), end (10, 20) and f 0.25 give (2.5, 5).
            this.reusablePoint.set(pointF.x + ((pointF2.x - pointF.x) * f),
                    pointF.y + (f * (pointF2.y - pointF.y)));
            return this.reusablePoint;
        }
        throw new IllegalStateException("Missing values for keyframe.");
    }
}
