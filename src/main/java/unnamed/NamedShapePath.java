package unnamed;

public class NamedShapePath implements ShapeItem {

    public final String name;
    /**
     * index appears only in toString. It has no getter.
     */
    public final int index;
    public final ShapeModifier modifier;

    public NamedShapePath(String name, int index, ShapeModifier shapeModifier) {
        this.name = name;
        this.index = index;
        this.modifier = shapeModifier;
    }

    @Override
    public TreeNode toContent(LottieDrawable drawable, BaseLayer layer) {
        // Each call creates a new PathContent bound to the given drawable and layer, backed by
        // this model.
        return new PathContent(drawable, layer, this);
    }

    public String getName() {
        return name;
    }

    public ShapeModifier getModifier() {
        return modifier;
    }

    @Override
    public String toString() {
        // Prints the label ShapePath and leaves out the modifier.
        return "ShapePath{"
                + "name="
                + name
                + ", index="
                + index
                + '}';
    }
}
