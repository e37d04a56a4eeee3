/*
 * Keeps the parsed values of a gradient stroke in final fields and turns them into drawable
 * content through toContent, which hands this model to a new GradientStrokeContent. That
 * constructor reads the getters in one pass. The blend and matte modes become animations.
 * getTransform, getOpacity and getRotation feed the colour-stop, start-point and end-point
 * animations. getTimeStretch, getEffects, getParentLayer, getMaskList and getMatteLayer go to the
 * base stroke content.
 */
package unnamed;

import java.util.List;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.layer.Layer;

/**
 * Holds parsed layer data. The list and animations are stored as given, without copies.
 */
public class GradientStroke implements ContentModel {

    public final String layerName;
    public final GradientType layerType;
    /**
     * Read through getTransform, and GradientStrokeContent creates its colour-stop animation from
     * it.
     */
    public final PointKeyframeAnimation effects;
    /**
     * Read through getEffects and passed on to the base stroke content's constructor.
     */
    public final AnimatableFloatValue transform;
    /**
     * GradientStrokeContent creates its start-point animation from this value.
     */
    public final AnimatableFloatValue opacity;
    /**
     * GradientStrokeContent creates its end-point animation from this value.
     */
    public final AnimatableFloatValue rotation;
    public final FloatKeyframeAnimation parentLayer;
    public final Layer.BlendMode blendMode;
    public final Layer.MatteMode matteMode;
    public final float timeStretch;
    /**
     * getMaskList returns this same list object, so the caller and every reader share its
     * elements.
     */
    public final List<FloatKeyframeAnimation> maskList;
    public final FloatKeyframeAnimation matteLayer;

    public GradientStroke(String layerName, GradientType layerType, PointKeyframeAnimation effects, AnimatableFloatValue transform, AnimatableFloatValue opacity, AnimatableFloatValue rotation, FloatKeyframeAnimation parentLayer, Layer.BlendMode blendMode, Layer.MatteMode matteMode, float timeStretch, List<FloatKeyframeAnimation> maskList, FloatKeyframeAnimation matteLayer) {
        this.layerName = layerName;
        this.layerType = layerType;
        this.effects = effects;
        this.transform = transform;
        this.opacity = opacity;
        this.rotation = rotation;
        this.parentLayer = parentLayer;
        this.blendMode = blendMode;
        this.matteMode = matteMode;
        // timeStretch is kept unchanged; no range is checked here.
        this.timeStretch = timeStretch;
        this.maskList = maskList;
        this.matteLayer = matteLayer;
    }

    public Layer.BlendMode getBlendMode() {
        return this.blendMode;
    }

    @Override
    public Content toContent(LottieDrawable drawable, BaseLayer layer) {
        // Each call creates new content that keeps a reference to this model.
        return new GradientStrokeContent(drawable, layer, this);
    }

    public FloatKeyframeAnimation getMatteLayer() {
        return this.matteLayer;
    }

    public AnimatableFloatValue getRotation() {
        return this.rotation;
    }

    /**
     * Returns the effects field, typed PointKeyframeAnimation.
     */
    public PointKeyframeAnimation getTransform() {
        return this.effects;
    }

    public GradientType getLayerType() {
        return this.layerType;
    }

    public Layer.MatteMode getMatteMode() {
        return this.matteMode;
    }

    public List<FloatKeyframeAnimation> getMaskList() {
        return this.maskList;
    }

    public float getTimeStretch() {
        return this.timeStretch;
    }

    public String getLayerName() {
        return this.layerName;
    }

    /**
     * Returns the transform field, typed SkewAnimatable. Callers depend on these return types, so
     * these two getters cannot swap fields without changing their signatures.
     */
    public AnimatableFloatValue getEffects() {
        return this.transform;
    }

    public AnimatableFloatValue getOpacity() {
        return this.opacity;
    }

    public FloatKeyframeAnimation getParentLayer() {
        return this.parentLayer;
    }
}
