/*
 * Wraps text-document keyframes and, on createAnimation, builds a TextKeyframeAnimation over the
 * same keyframe list held in values.
 */
package unnamed;

import java.util.List;

public class AnimatableTextFrame extends BaseAnimatableValue<TextDocument, TextDocument> {
    public AnimatableTextFrame(List<Keyframe<TextDocument>> list) {
        super(list);
    }

    @Override
    public TextKeyframeAnimation createAnimation() {
        return new TextKeyframeAnimation(this.values);
    }
}
