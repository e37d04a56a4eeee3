/*
 * Float animatable value, either the constant 0f or keyframe-based. a() wraps the inherited a in a
 * new bs on every call.
 */
package unnamed;

import java.util.List;

public class LottieAnimatableFloatValue extends mt<Float, Float> {
  public LottieAnimatableFloatValue() {
    super(0f);
  }

  public LottieAnimatableFloatValue(List<fw<Float>> keyframes) {
    super(keyframes);
  }

  @Override
  public zr<Float, Float> a() {
    return new bs(a);
  }
}
