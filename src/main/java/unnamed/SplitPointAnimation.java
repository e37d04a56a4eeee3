/*
 * Presents two float animations as one point animation. It holds no keyframes of its own, forwards
 * each progress change to both animations, and copies their current values into one shared PointF
 * before notifying its own listeners.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;

public class SplitPointAnimation extends BaseAnimation<PointF, PointF> {
  public final PointF point = new PointF();
  public final BaseAnimation<Float, Float> xAnimation;
  public final BaseAnimation<Float, Float> yAnimation;

  public SplitPointAnimation(BaseAnimation<Float, Float> xAnimation, BaseAnimation<Float, Float> yAnimation) {
    super(Collections.<Keyframe<PointF>>emptyList());
    this.xAnimation = xAnimation;
    this.yAnimation = yAnimation;
    // Fills the point from the sub-animations right away, so the first read is not the default
    // origin.
    setProgress(getProgress());
  }

  @Override
  public PointF computeValue(Keyframe<PointF> keyframe, float progress) {
    // Every read returns the same mutable instance, which the next setProgress overwrites.
    return point;
  }

  @Override
  public void setProgress(float progress) {
    xAnimation.setProgress(progress);
    yAnimation.setProgress(progress);
    point.set(xAnimation.getCurrentValue(), yAnimation.getCurrentValue());
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }

  @Override
  public PointF getCurrentValue() {
    return computeValue(null, 0f);
  }
}
