/*
 * Animates a point along each keyframe's path: keyframe progress picks a distance along the
 * measured path and the position there is returned, unless a set value callback yields a non-null
 * point first.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathPointInterpolator extends KeyframeAnimation<PointF> {
  /**
   * Reused on every call, so the returned PointF is overwritten by the next computeValue; callers
   * that keep it must copy it.
   */
  public final PointF point = new PointF();
  public final float[] pos = new float[2];

  public PathMeasure pathMeasure;
  public PathKeyframe lastPathSegment;

  public PathPointInterpolator(List<? extends Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override public PointF computeValue(Keyframe<PointF> keyframe, float keyframeProgress) {
    PathKeyframe mediaKeyframe = (PathKeyframe) keyframe;
    Path path = mediaKeyframe.getPath();
    if (path == null) {
      // Without a path the keyframe's start value is returned unchanged.
      return keyframe.startValue;
    }

    if (propertyRangeValue != null) {
      PointF valueFromCallback =
          (PointF) propertyRangeValue.getValueInternal(mediaKeyframe.startFrame,
              mediaKeyframe.endFrame,
              mediaKeyframe.startValue,
              mediaKeyframe.endValue,
              getLinearProgress(),
              keyframeProgress,
              getProgress());

      if (valueFromCallback != null) {
        return valueFromCallback;
      }
    }

    // Rebuild the measure only when the keyframe's path changes.
    if (lastPathSegment != mediaKeyframe) {
      pathMeasure = new PathMeasure(path, false);
      lastPathSegment = mediaKeyframe;
    }
    // Example: a path 200 long at progress 0.25 yields the point 50 along it; the tangent is not
    // needed, so null is passed.
    pathMeasure.getPosTan(pathMeasure.getLength() * keyframeProgress, pos, null);
    point.set(pos[0], pos[1]);

    return point;
  }
}
