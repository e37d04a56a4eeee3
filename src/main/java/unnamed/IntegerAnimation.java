package unnamed;

import java.util.List;

public class IntegerAnimation extends ValueListKeyframe<Integer, Integer> {
    public IntegerAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new ColorKeyframeAnimation(values);
    }
}
