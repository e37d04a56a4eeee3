/*
 * Gradient colour keyframes; createAnimation builds a new GradientColorKeyframeAnimation over the
 * inherited keyframe list each time it is called.
 */
package unnamed;

import java.util.List;

public class AnimatableGradientColorValue extends BaseAnimatableValue<GradientColor, GradientColor> {

    public AnimatableGradientColorValue(List<Keyframe<GradientColor>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<GradientColor, GradientColor> createAnimation() {
        return new GradientColorKeyframeAnimation(values);
    }
}
