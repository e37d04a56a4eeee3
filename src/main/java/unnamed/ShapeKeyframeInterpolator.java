/*
 * Keyframe animation over ShapeData. computeValue returns the value callback's result when a
 * callback is set and returns non-null. Otherwise it builds a new ShapeData whose vertices and
 * tangents are each linearly interpolated between the keyframe's start and end shapes by
 * keyframeProgress.
 */
package unnamed;

import java.util.List;

public class ShapeKeyframeInterpolator extends KeyframeAnimation<ShapeData> {
  public ShapeKeyframeInterpolator(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }

  @Override public ShapeData computeValue(Keyframe<ShapeData> keyframe, float keyframeProgress) {
    // Both ends are required; a keyframe missing either fails fast rather than interpolating
    // against null.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    ShapeData shapeStart = keyframe.startValue;
    ShapeData shapeEnd = keyframe.endValue;

    if (valueCallback != null) {
      ShapeData valueFromCallback = valueCallback.getValue(
          keyframe.startFrame,
          keyframe.endFrame,
          shapeStart,
          shapeEnd,
          keyframeProgress,
          getLinearProgress(),
          getProgress());
      if (valueFromCallback != null) {
        return valueFromCallback;
      }
    }

    return new ShapeData(
        MiscUtils.lerp(shapeStart.getVertices(), shapeEnd.getVertices(), keyframeProgress),
        MiscUtils.lerp(shapeStart.getTangents(), shapeEnd.getTangents(), keyframeProgress));
  }

}
