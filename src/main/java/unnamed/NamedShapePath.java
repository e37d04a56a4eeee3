/*
 * Shape model that carries a name, an index and a ShapeTrimPath modifier. When rendered, toContent
 * wraps it in a PathContent bound to the given drawable and layer.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.PathContent;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

public class NamedShapePath implements ContentModel {

    public final String name;
    /**
     * In this class the index is read only by toString.
     */
    public final int index;
    /**
     * Stored from the constructor parameter shapeModifier and exposed through getModifier.
     */
    public final ShapeTrimPath modifier;

    public NamedShapePath(String name, int index, ShapeTrimPath shapeModifier) {
        this.name = name;
        this.index = index;
        this.modifier = shapeModifier;
    }

    @Override
    public Content toContent(LottieDrawable drawable, BaseLayer layer) {
        // Passes itself as the model, so the PathContent reads this object's fields for the given
        // drawable and layer.
        return new PathContent(drawable, layer, this);
    }

    public String getName() {
        return name;
    }

    public ShapeTrimPath getModifier() {
        return modifier;
    }

    @Override
    public String toString() {
        // Output is labelled ShapePath and includes only name and index, e.g. ShapePath{name=a,
        // index=2}; the modifier is not shown.
        return "ShapePath{"
                + "name="
                + name
                + ", index="
                + index
                + '}';
    }
}
