package unnamed;

import android.graphics.PointF;

/**
 * The Rectangle shape has a position and size.
 */
public class RectangleShape implements ShapeItem {

    public final String name;
    public final AnimatableValueProvider<PointF, PointF> position;
    public final AnimatableSize size;
    public final boolean hidden;

    /**
     * Values are stored as given, with no null checks.
     */
    public RectangleShape(
            String name, AnimatableValueProvider<PointF, PointF> position, AnimatableSize size, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.hidden = hidden;
    }

    public String getName() {
        return name;
    }

    public AnimatableValueProvider<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatableSize getSize() {
        return size;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Each call creates new content bound to this shape, the drawable and the layer.
     */
    @Override
    public TreeNode createContent(vq drawable, eu layer) {
        return new RectangleShapeContent(drawable, layer, this);
    }
}
