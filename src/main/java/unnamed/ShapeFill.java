/*
 * Holds the settings of a Lottie shape fill in final fields. When Lottie calls toContent, the
 * model passes itself, through createDrawable, to a new FillContent that renders it on the given
 * layer.
 */
package unnamed;

import android.graphics.Path;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class ShapeFill implements ContentModel {
    public final String color;
    /**
     * fillEnabled has no getter, so it must be read directly from the field.
     */
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final IntegerKeyframeAnimation shader;
    public final AnimatableFloatValue stroke;

    
    public ShapeFill(String color, boolean fillEnabled, Path.FillType fillType, IntegerKeyframeAnimation shader, AnimatableFloatValue stroke) {
        this.color = color;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.shader = shader;
        this.stroke = stroke;
    }

    @Override
    public Content toContent(LottieDrawable drawable, BaseLayer layer) {
        return createDrawable(drawable, layer);
    }

    public Content createDrawable(LottieDrawable drawable, BaseLayer layer) {
        // A fresh FillContent is built on every call with nothing cached, so each layer using this
        // model gets its own content.
        return new FillContent(drawable, layer, this);
    }

    public IntegerKeyframeAnimation getShader() {
        return this.shader;
    }

    public Path.FillType getFillType() {
        return this.fillType;
    }

    public String getColor() {
        return this.color;
    }

    public AnimatableFloatValue getStroke() {
        return this.stroke;
    }

    @Override
    public String toString() {
        return "ShapeFill{color=, fillEnabled=" + this.fillEnabled + '}';
    }
}
