package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the union of all sibling shape paths with an animated colour and opacity. It redraws the
 * owning drawable whenever one of its animations changes.
 */
public class FillContent implements CanvasDrawable, BaseAnimation.AnimationUpdateListener, ChannelConnection {


  public final Path path = new Path();
  public final Paint paint = new Paint(1);  //ANTI_ALIAS_FLAG = 1;

  public final BaseLayer layer;
  public final AnimatedDrawable drawable;
  public final List<ShapeContent2> contents = new ArrayList<>();
  public final String name;
  public final BaseAnimation<Integer, Integer> colorAnimation;
  public final BaseAnimation<Integer, Integer> opacityAnimation;
  public BaseAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

  public FillContent(
      AnimatedDrawable drawable,
      BaseLayer layer,
      ShapeFill shapeFill) {
    this.layer = layer;
    name = shapeFill.getColor();
    this.drawable = drawable;

    // If either the shader or the stroke provider is absent, both animations stay null and nothing
    // is registered with the layer. The path's fill type is also left at its default.
    if (shapeFill.getShader() == null || shapeFill.getStroke() == null) {
      colorAnimation = null;
      opacityAnimation = null;
      return;
    }

    path.setFillType(shapeFill.getFillType());

    colorAnimation = shapeFill.getShader().getLiveData();
    colorAnimation.addListener(this);
    layer.addAnimation(colorAnimation);

    opacityAnimation = shapeFill.getStroke().getLiveData();
    opacityAnimation.addListener(this);
    layer.addAnimation(opacityAnimation);
  }

  @Override
  public void onValueChanged() {
    drawable.invalidateSelf();
  }


  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    TraceHelper.beginSection("FillContent#draw");
    paint.setColor(colorAnimation.getCurrentValue());
    // Opacity is a percentage (0–100) scaled by the parent alpha. For example, parentAlpha 255 and
    // opacity 50 give 255/255 * 50/100 * 255 = 127.5, truncated to 127.
    int alpha = (int) ((parentAlpha / 255f * opacityAnimation.getCurrentValue() / 100) * 255);
    paint.setAlpha(MiscUtils.clamp(alpha, 0, 255));

    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getCurrentValue());
    }

    // The path is shared with mapRect, so it is cleared and rebuilt from the contents on every
    // draw.
    path.reset();
    for (int i = 0; i < this.contents.size(); i++) {
      path.addPath(this.contents.get(i).getPath(), parentMatrix);
    }
    canvas.drawPath(path, paint);
    TraceHelper.endSection("FillContent#draw");
  }

  @Override
  public void mapRect(RectF rect, Matrix matrix) {
    // This reuses the same path object as draw, which rebuilds it again before painting.
    path.reset();
    for (int i = 0; i < this.contents.size(); i++) {
      path.addPath(this.contents.get(i).getPath(), matrix);
    }
    path.computeBounds(rect, false);

    // Add one pixel of padding on each side of the bounds.
    rect.set(rect.left - 1, rect.top - 1, rect.right + 1, rect.bottom + 1);
  }

  @SuppressWarnings({"ConstantConditions", "unchecked"})
  @Override
  public <T> void addValueCallback(T property, ValueCallback<T> callback) {
    // Property keys are matched by reference, not by equals.
    if (property == PropertyKeys.INT_ONE) {
      colorAnimation.setValueCallback((ValueCallback<Integer>) callback);
    } else if (property == PropertyKeys.INT_FOUR) {
      opacityAnimation.setValueCallback((ValueCallback<Integer>) callback);
    } else if (property == PropertyKeys.emptyColorFilter) {
      // A null callback drops the colour filter animation instead of wrapping null.
      if (callback == null) {
        colorFilterAnimation = null;
        return;
      }
      colorFilterAnimation = new CallbackColorFilter<>((ValueCallback<ColorFilter>) callback);
      colorFilterAnimation.addListener(this);
      layer.addAnimation(colorFilterAnimation);
    }
  }

  @Override
  public void setContents(List<Content2> contentsBefore, List<Content2> contentsAfter) {
    // Only contentsAfter is read, and only ShapeContent2 entries are kept. Each call appends, so
    // repeated calls add the same shapes again.
    for (int i = 0; i < contentsAfter.size(); i++) {
      Content2 content = contentsAfter.get(i);
      if (content instanceof ShapeContent2) {
        contents.add((ShapeContent2) content);
      }
    }
  }


  @Override
  public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
      KeyPath currentPartialKeyPath) {
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public String getName() {
    return name;
  }

}
