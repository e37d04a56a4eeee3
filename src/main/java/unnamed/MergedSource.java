package unnamed;

import java.util.List;

/**
 * Adds nothing to BaseKeyframeAnimation; keyframe and output values share type T.
 */
public abstract class MergedSource<T> extends BaseKeyframeAnimation<T, T> {
    public MergedSource(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }
}
