package unnamed;

import java.util.List;

public class AnimatableGradientColorValue extends ValueListKeyframe<GradientColor, GradientColor> {

    public AnimatableGradientColorValue(List<Keyframe<GradientColor>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<GradientColor, GradientColor> createAnimation() {
        return new GradientColorKeyframeAnimation(values);
    }
}
