package unnamed;

import java.util.List;

/**
 * Holds parsed layer data. The list and animations are stored as given, without copies.
 */
public class LayerModel2 implements ShapeItem {

    public final String layerName;
    public final GradientType layerType;
    public final PointKeyframeAnimation effects;
    public final SkewAnimatable transform;
    public final ValueAnimatable opacity;
    public final ValueAnimatable rotation;
    public final FloatKeyframeAnimation parentLayer;
    public final LayerModes.BlendMode blendMode;
    public final LayerModes.MatteMode matteMode;
    public final float timeStretch;
    public final List<FloatKeyframeAnimation> maskList;
    public final FloatKeyframeAnimation matteLayer;

    public LayerModel2(String layerName, GradientType layerType, PointKeyframeAnimation effects, SkewAnimatable transform, ValueAnimatable opacity, ValueAnimatable rotation, FloatKeyframeAnimation parentLayer, LayerModes.BlendMode blendMode, LayerModes.MatteMode matteMode, float timeStretch, List<FloatKeyframeAnimation> maskList, FloatKeyframeAnimation matteLayer) {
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

    public LayerModes.BlendMode getBlendMode() {
        return this.blendMode;
    }

    @Override
    public TreeNode createContent(LottieDrawable drawable, BaseLayer layer) {
        // Each call creates new content that keeps a reference to this model.
        return new GradientFillContent2(drawable, layer, this);
    }

    public FloatKeyframeAnimation getMatteLayer() {
        return this.matteLayer;
    }

    public ValueAnimatable getRotation() {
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

    public LayerModes.MatteMode getMatteMode() {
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
    public SkewAnimatable getEffects() {
        return this.transform;
    }

    public ValueAnimatable getOpacity() {
        return this.opacity;
    }

    public FloatKeyframeAnimation getParentLayer() {
        return this.parentLayer;
    }
}
