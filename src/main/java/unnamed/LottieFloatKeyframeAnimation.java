/*
 * Float keyframe animation that produces the value at a given progress inside one keyframe. An
 * optional value callback can override it; otherwise the two end values are interpolated.
 */
package unnamed;

import java.util.List;

public class LottieFloatKeyframeAnimation extends KeyframeAnimation<Float> {

    public LottieFloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public Float computeValue(Keyframe<Float> keyframe, float keyframeProgress) {
        // Both end values are required; a keyframe missing either fails fast instead of
        // interpolating a null.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        // The callback receives the frame range, both end values and three progress measures. A
        // null return falls back to interpolation, so a callback can override only some frames.
        if (valueCallback != null) {
            Float value =
                    (Float) valueCallback.getValue(
                            keyframe.startFrame,
                            keyframe.endFrame,
                            keyframe.startValue,
                            keyframe.endValue,
                            keyframeProgress,
                            getLinearProgress(),
                            getProgress());
            if (value != null) {
                return value;
            }
        }

        // Linear interpolation between the end values, e.g. start 0, end 10, progress 0.25 gives
        // 2.5.
        return MiscUtils.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
    }
}
