/*
 * Animates text documents without blending: computeValue returns the keyframe's start value and
 * ignores keyframeProgress.
 */
package unnamed;

import java.util.List;

public class TextKeyframeAnimation extends KeyframeAnimation<TextDocument> {
    public TextKeyframeAnimation(List<Keyframe<TextDocument>> keyframes) {
        super(keyframes);
    }

    @Override
    public TextDocument computeValue(Keyframe<TextDocument> keyframe, float keyframeProgress) {
        return keyframe.startValue;
    }
}
