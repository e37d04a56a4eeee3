package unnamed;

import java.util.List;

public class FloatKeyframeAnimation extends mt<Float, Float> {
  public FloatKeyframeAnimation() {
    super(0f);
  }

  public FloatKeyframeAnimation(List<fw<Float>> keyframes) {
    super(keyframes);
  }

  @Override
  public zr<Float, Float> a() {
    // Each call builds a new bs, so calls share no instance.
    return new bs(a);
  }
}
