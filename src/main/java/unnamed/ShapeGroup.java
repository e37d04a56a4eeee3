/*
 * Named, ordered list of child content models for Lottie rendering. toContent forwards to a(),
 * which builds an ir from the drawable, the layer and this group, so subclasses can override a()
 * to change what is built.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class ShapeGroup implements ContentModel {
  public final String name;
  public final List<ContentModel> shapes;

  public ShapeGroup(String name, List<ContentModel> shapes) {
    this.name = name;
    this.shapes = shapes;
  }

  @Override
  public Content toContent(LottieDrawable drawable, BaseLayer layer) {
    return a(drawable, layer);
  }

  public Content a(LottieDrawable drawable, BaseLayer layer) {
    return new ir(drawable, layer, this);
  }

  public List<ContentModel> getShapes() {
    return shapes;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    // Children are printed with Arrays.toString over an array copy of shapes, so each child's own
    // toString appears in list order.
    return "ShapeGroup{"
        + "name='"
        + name
        + "'"
        + " Shapes: "
        + Arrays.toString(shapes.toArray())
        + '}';
  }
}
