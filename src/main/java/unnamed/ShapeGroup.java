package unnamed;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup implements ot {
  public final String name;
  public final List<ot> shapes;

  public ShapeGroup(String name, List<ot> shapes) {
    this.name = name;
    this.shapes = shapes;
  }

  @Override
  public hr a(vq drawable, eu layer) {
    return new ir(drawable, layer, this);
  }

  /**
   * Returns the stored list itself, so changes made through it show in this group.
   */
  public List<ot> getShapes() {
    return shapes;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    // Fails with NullPointerException if shapes is null.
    return "ShapeGroup{"
        + "name='"
        + name
        + "'"
        + " Shapes: "
        + Arrays.toString(shapes.toArray())
        + '}';
  }
}
