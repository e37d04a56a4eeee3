package unnamed;

import android.graphics.Path;

/**
 * Fill settings for one shape item. All fields are final and are set only by the constructor.
 */
public class ShapeFill implements ShapeItem {
    public final String color;
    /**
     * This flag has no getter, so readers use the public field.
     */
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final IntegerAnimation shader;
    public final SkewAnimatable stroke;

    
    public ShapeFill(String color, boolean fillEnabled, Path.FillType fillType, IntegerAnimation shader, SkewAnimatable stroke) {
        this.color = color;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.shader = shader;
        this.stroke = stroke;
    }

    @Override
    public TreeNode createDrawable(LottieDrawable drawable, BaseLayer layer) {
        // Each call builds a new FillContent bound to the given drawable and layer, which reads
        // its settings from this item.
        return new FillContent(drawable, layer, this);
    }

    public IntegerAnimation getShader() {
        return this.shader;
    }

    public Path.FillType getFillType() {
        return this.fillType;
    }

    public String getColor() {
        return this.color;
    }

    public SkewAnimatable getStroke() {
        return this.stroke;
    }

    @Override
    public String toString() {
        return "ShapeFill{color=, fillEnabled=" + this.fillEnabled + '}';
    }
}
