package unnamed;

import android.graphics.PointF;

/**
 * Holds the animatable transform properties of a shape; it produces no drawable content of its
 * own.
 */
public class ShapeTransform implements ContentModel, ShapeItem {
    public final FloatAnimatable opacity;
    public final FloatAnimatable startOpacity;
    public final FloatAnimatable scale;
    public final PointKeyframeProvider anchor;
    public final AnimatableValueProvider<PointF, PointF> position;
    public final RotationAnimatable rotation;
    public final SkewAnimatable skew;

    public ShapeTransform() {
        // Argument order is anchor, position, rotation, scale, skew, opacity, startOpacity. Each
        // property gets a fresh default instance, so two default transforms never share
        // animatables.
        this(new PointKeyframeProvider(), new PointKeyframeProvider(), new RotationAnimatable(), new FloatAnimatable(), new SkewAnimatable(), new FloatAnimatable(), new FloatAnimatable());
    }

    public ShapeTransform(PointKeyframeProvider anchorPoints, AnimatableValueProvider<PointF, PointF> position, RotationAnimatable rotation, FloatAnimatable scale, SkewAnimatable skew, FloatAnimatable opacity, FloatAnimatable startOpacity) {
        this.anchor = anchorPoints;
        this.position = position;
        this.rotation = rotation;
        this.scale = scale;
        this.skew = skew;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
    }

    @Override
    public TreeNode toContent(LottieDrawable lottieDrawable, BaseLayer layer) {
        return null;
    }

    public TransformAnimation createContent() {
        // Builds a new animation on every call; it is not cached.
        return new TransformAnimation(this);
    }

    public PointKeyframeProvider getAnchor() {
        return this.anchor;
    }

    public FloatAnimatable getStartOpacity() {
        return this.startOpacity;
    }

    public SkewAnimatable getSkew() {
        return this.skew;
    }

    public AnimatableValueProvider<PointF, PointF> getPosition() {
        return this.position;
    }

    public FloatAnimatable getScale() {
        return this.scale;
    }

    public RotationAnimatable getRotation() {
        return this.rotation;
    }

    public FloatAnimatable getOpacity() {
        return this.opacity;
    }
}
