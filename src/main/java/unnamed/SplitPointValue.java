/*
 * Builds a point animation from two separate float animations, one per axis; each createAnimation
 * call makes fresh x and y animations and wraps them in a SplitPointAnimation.
 */
package unnamed;

import android.graphics.PointF;

public class SplitPointValue implements AnimatableValueProvider<PointF, PointF> {
    public final AnimatableFloatValue xAnimation;
    public final AnimatableFloatValue yAnimation;

    public SplitPointValue(
            AnimatableFloatValue xAnimation,
            AnimatableFloatValue yAnimation
    ) {
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
    }

    @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new SplitPointAnimation(
                this.xAnimation.createAnimation(),
                this.yAnimation.createAnimation()
        );
    }
}
