/*
 * Produces the integer color for a keyframe at a given progress. Field e's a(...) is tried first
 * when e is set, and aw.a on the start and end values is the fallback.
 */
package unnamed;

import java.util.List;

public class ColorKeyframeAnimation extends es<Integer> {
  public ColorKeyframeAnimation(List<fw<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public Integer a(fw<Integer> keyframe, float keyframeProgress) {
    // Both endpoints are required, and a keyframe lacking either throws instead of interpolating.
    if (keyframe.b == null || keyframe.c == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    int startValue = keyframe.b;
    int endValue = keyframe.c.intValue();

    if (e != null) {
      Integer value =
          e.a(
              keyframe.e,
              keyframe.f.floatValue(),
              startValue,
              endValue,
              keyframeProgress,
              d(),
              e());
      // A null result from e defers to aw.a.
      if (value != null) {
        return value;
      }
    }

    return aw.a(keyframeProgress, startValue, endValue);
  }
}
