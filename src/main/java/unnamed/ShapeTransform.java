/*
 * Models a Lottie shape transform as seven animatable properties: anchor, position, rotation,
 * scale, skew, opacity and start opacity. They are fixed at construction and exposed through
 * getters. createContent wraps the model in a TransformKeyframeAnimation that animates these
 * values. toContent returns null, so the model adds no drawable content of its own.
 */
package unnamed;

import android.graphics.PointF;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class ShapeTransform implements ContentModel {
    public final AnimatableFloatValue opacity;
    public final AnimatableFloatValue startOpacity;
    public final AnimatableFloatValue scale;
    public final PointKeyframeProvider anchor;
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatableFloatValue rotation;
    public final AnimatableFloatValue skew;

    /**
     * Fills every property with a default-constructed value. The first PointKeyframeProvider
     * becomes the anchor and the second becomes the position. The five float values map in order
     * to rotation, scale, skew, opacity and startOpacity.
     */
    public ShapeTransform() {
        this(new PointKeyframeProvider(), new PointKeyframeProvider(), new AnimatableFloatValue(), new AnimatableFloatValue(), new AnimatableFloatValue(), new AnimatableFloatValue(), new AnimatableFloatValue());
    }

    /**
     * Parameter order differs from the field declaration order, so callers must pass arguments in
     * this order: anchor, position, rotation, scale, skew, opacity, startOpacity.
     */
    public ShapeTransform(PointKeyframeProvider anchorPoints, AnimatableValue<PointF, PointF> position, AnimatableFloatValue rotation, AnimatableFloatValue scale, AnimatableFloatValue skew, AnimatableFloatValue opacity, AnimatableFloatValue startOpacity) {
        this.anchor = anchorPoints;
        this.position = position;
        this.rotation = rotation;
        this.scale = scale;
        this.skew = skew;
        this.opacity = opacity;
        this.startOpacity = startOpacity;
    }

    @Override
    public Content toContent(LottieDrawable lottieDrawable, BaseLayer layer) {
        // Returning null means rendering code gets no Content from this model; the values are used
        // through createContent instead.
        return null;
    }

    /**
     * A new animation is built on each call and is not cached here.
     */
    public TransformKeyframeAnimation createContent() {
        return new TransformKeyframeAnimation(this);
    }

    public PointKeyframeProvider getAnchor() {
        return this.anchor;
    }

    public AnimatableFloatValue getStartOpacity() {
        return this.startOpacity;
    }

    public AnimatableFloatValue getSkew() {
        return this.skew;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return this.position;
    }

    public AnimatableFloatValue getScale() {
        return this.scale;
    }

    public AnimatableFloatValue getRotation() {
        return this.rotation;
    }

    public AnimatableFloatValue getOpacity() {
        return this.opacity;
    }
}
