package unnamed;

import java.util.List;

public class ShapeKeyframeAnimation extends ValueListKeyframe<TextDocument, TextDocument> {
    public ShapeKeyframeAnimation(List<Keyframe<TextDocument>> list) {
        super(list);
    }

    @Override
    public ShapeKeyframeAnimation2 createAnimation() {
        // Each call creates a new animation over the same keyframe list.
        return new ShapeKeyframeAnimation2(this.values);
    }
}
