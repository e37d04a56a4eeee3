/*
 * Turns the animatable parts of a ShapeTransform into zr values and composes them into a Matrix.
 * The constructor builds one zr each for anchor, position, scale, rotation and opacity, and builds
 * skew and skew angle only when the transform has them; every later method checks those two for
 * null. setProgress, addUpdateListener and addAnimationsTo fan a call out to each present zr, and
 * applyValueCallback routes a callback to one of them by property key.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * This combination transform class allows all animations to be stored on it and its respective getters to be used.
 * It is also responsible for outputting the transform matrix.
 */
public class TransformAnimation {

    /**
     * One Matrix reused by both matrix methods: each call resets it and returns the same object,
     * so a caller must copy it before the next call.
     */
    public final Matrix match = new Matrix();

    public final zr<PointF, PointF> anchor;

    public final zr<?, PointF> position;

    public final zr<ScaleValue, ScaleValue> scale;

    public final zr<Float, Float> rotation;

    public final zr<Integer, Integer> opacity;

    public final zr<?, Float> skew;

    public final zr<?, Float> skewAngle;

    public TransformAnimation(ShapeTransform shapeTransform) {
        anchor = shapeTransform.getAnchor().createAnimation();
        position = shapeTransform.getPosition().createAnimation();
        scale = shapeTransform.getScale().createAnimation();
        rotation = shapeTransform.getRotation().createAnimation();
        opacity = shapeTransform.getOpacity().createAnimation();
        if (shapeTransform.getSkew() != null) {
            skew = shapeTransform.getSkew().createAnimation();
        } else {
            skew = null;
        }
        if (shapeTransform.getSkewAngle() != null) {
            skewAngle = shapeTransform.getSkewAngle().createAnimation();
        } else {
            skewAngle = null;
        }
    }
    /**
     * Blends the current values from identity by progress: translation is scaled by it, scale is
     * raised to its power, and rotation about the anchor is scaled by it. With progress 0.5,
     * position (10, 20), scale 4 and rotation 90, the matrix translates by (5, 10), scales by 2
     * and rotates 45 degrees; at progress 0 it is the identity.
     */
    public Matrix matrixAtProgress(float progress) {
        PointF anchorPoint = anchor.g();
        PointF position = this.position.g();
        ScaleValue scale = this.scale.g();
        float rotation = this.rotation.g().floatValue();

        match.reset();
        match.preTranslate(position.x * progress, position.y * progress);
        match.preScale((float) Math.pow(scale.getScaleX(), progress), (float) Math.pow(scale.getScaleY(), progress));
        match.preRotate(rotation * progress, anchorPoint.x, anchorPoint.y);
        return match;
    }

    public zr<?, Float> getSkewAngle() {
        return skewAngle;
    }


    @SuppressWarnings("unchecked")
    public <T> boolean applyValueCallback(T property, hw<T> callback) {
        // Keys are matched by identity against the DefaultValues fields, so an equal but different
        // object is not recognized; the cast assumes the callback's type fits the chosen property.
        if (property == DefaultValues.tempPointA) {
            anchor.a((hw<PointF>) callback);
        } else if (property == DefaultValues.tempPointB) {
            position.a((hw<PointF>) callback);
        } else if (property == DefaultValues.cachedLookupTable) {
            scale.a((hw<ScaleValue>) callback);
        } else if (property == DefaultValues.FLOAT_ONE) {
            rotation.a((hw<Float>) callback);
        } else if (property == DefaultValues.INT_THREE) {
            opacity.a((hw<Integer>) callback);
        } else if (property == DefaultValues.FLOAT_TWELVE) {
            // An absent skew makes the call report false rather than throw.
            if (skew != null) {
                skew.a((hw<Float>) callback);
            } else {
                return false;
            }
        } else if (property == DefaultValues.FLOAT_TWELVE_ALIAS) {
            if (skewAngle != null) {
                skewAngle.a((hw<Float>) callback);
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    public void addUpdateListener(zr.a listener) {
        anchor.a(listener);
        position.a(listener);
        scale.a(listener);
        rotation.a(listener);
        opacity.a(listener);
        if (skew != null) {
            skew.a(listener);
        }
        if (skewAngle != null) {
            skewAngle.a(listener);
        }
    }

    public void addAnimationsTo(eu layer) {
        layer.a(anchor);
        layer.a(position);
        layer.a(scale);
        layer.a(rotation);
        layer.a(opacity);
        if (skew != null) {
            layer.a(skew);
        }
        if (skewAngle != null) {
            layer.a(skewAngle);
        }
    }

    /**
     * Builds position times rotation times scale times minus-anchor, so a point is shifted by
     * minus the anchor, scaled, rotated and then placed at position. With anchor (5, 5), scale 1,
     * rotation 0 and position (100, 0), the anchor point lands at (100, 0). Identity steps are
     * skipped.
     */
    public Matrix getMatrix() {
        match.reset();
        PointF position = this.position.g();
        if (position.x != 0f || position.y != 0f) {
            match.preTranslate(position.x, position.y);
        }
        float rotation = this.rotation.g();
        if (rotation != 0f) {
            match.preRotate(rotation);
        }
        ScaleValue scale = this.scale.g();
        if (scale.getScaleX() != 1f || scale.getScaleY() != 1f) {
            match.preScale(scale.getScaleX(), scale.getScaleY());
        }
        PointF anchor = this.anchor.g();
        if (anchor.x != 0f || anchor.y != 0f) {
            match.preTranslate(-anchor.x, -anchor.y);
        }
        return match;
    }

    public void setProgress(float progress) {
        anchor.a(progress);
        position.a(progress);
        scale.a(progress);
        rotation.a(progress);
        opacity.a(progress);
        if (skew != null) {
            skew.a(progress);
        }
        if (skewAngle != null) {
            skewAngle.a(progress);
        }
    }

    public zr<?, Integer> getOpacity() {
        return opacity;
    }

    public zr<?, Float> getSkew() {
        return skew;
    }

}
