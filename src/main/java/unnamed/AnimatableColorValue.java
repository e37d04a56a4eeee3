/*
 * Colour keyframes for an animated property; each createAnimation call wraps the stored keyframe
 * list in a new ColorKeyframeAnimation.
 */
package unnamed;

import java.util.List;

public class AnimatableColorValue extends BaseAnimatableValue<Integer, Integer> {
    public AnimatableColorValue(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new ColorKeyframeAnimation(values);
    }
}
