/*
 * Produces an Integer for one keyframe at the given progress. Both keyframe.b and keyframe.c must
 * be non-null. A non-null result from the callback in e is returned as is; otherwise dw.a receives
 * their int values and the progress.
 */
package unnamed;

import java.util.List;

public class LottieIntegerKeyframeAnimation extends es<Integer> {
    public LottieIntegerKeyframeAnimation(List<fw<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Integer a(fw<Integer> keyframe, float keyframeProgress) {
        if (keyframe.b == null || keyframe.c == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        hw valueCallback = this.e;
        if (valueCallback != null) {
            Integer value = (Integer) valueCallback.a(keyframe.e, keyframe.f.floatValue(),
                    keyframe.b, keyframe.c, keyframeProgress, d(), e());
            if (value != null) return value;
        }

       return dw.a(keyframe.b.intValue(), keyframe.c.intValue(), keyframeProgress);

    }
}
