package unnamed;

import java.util.List;

public class PointKeyframeAnimation extends ValueListKeyframe<GradientColor, GradientColor> {

    public PointKeyframeAnimation(List<Keyframe<GradientColor>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<GradientColor, GradientColor> createAnimation() {
        return new GradientColorKeyframeAnimation(values);
    }
}
