/*
 * Fills the combined outline of the path contents listed after it, using an animated color and an
 * animated opacity scaled by the parent's alpha. Both animations come from the ShapeFill's two
 * providers. They are registered with the layer so it advances them, and they report changes back
 * here, which invalidates the drawable. If either provider is missing, neither animation exists
 * and draw paints nothing. A color filter can be attached later through a value callback.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.L;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieValueCallback;

public class FillContent implements DrawingContent, BaseKeyframeAnimation.AnimationUpdateListener, ChannelConnection {


  /**
   * Rebuilt from the child paths on every draw and mapRect call, so its contents are only valid
   * within one call.
   */
  public final Path path = new Path();
  public final Paint paint = new Paint(1);  //ANTI_ALIAS_FLAG = 1;

  public final BaseLayer layer;
  public final LottieDrawable drawable;
  /**
   * Filled by setContents, which appends and never clears, so repeated calls add the same entries
   * again.
   */
  public final List<DrawingContent> contents = new ArrayList<>();
  public final String name;
  public final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
  public final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;
  public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

  public FillContent(
      LottieDrawable drawable,
      BaseLayer layer,
      ShapeFill shapeFill) {
    this.layer = layer;
    name = shapeFill.getColor();
    this.drawable = drawable;

    // With either provider absent, both animations stay null and the constructor stops before
    // setting the fill type or doing any listener or layer registration.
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
    // Any change in color, opacity or filter asks the drawable to redraw.
    drawable.invalidateSelf();
  }


  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (colorAnimation == null || opacityAnimation == null) {
      return;
    }
    L.beginSection("FillContent#draw");
    paint.setColor(colorAnimation.getCurrentValue());
    // Opacity is a percentage from 0 to 100 and parentAlpha runs from 0 to 255. For parentAlpha
    // 255 and opacity 50 the result is 1 × 0.5 × 255 = 127.5, which is truncated to 127.
    int alpha = (int) ((parentAlpha / 255f * opacityAnimation.getCurrentValue() / 100) * 255);
    // Clamping keeps out-of-range opacity values within the paint's 0 to 255 alpha range.
    paint.setAlpha(MiscUtils.clamp(alpha, 0, 255));

    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getCurrentValue());
    }

    path.reset();
    for (int i = 0; i < this.contents.size(); i++) {
      // Child paths are moved into parent space as they are merged, so the canvas draws them
      // without applying the matrix again.
      path.addPath(this.contents.get(i).getPath(), parentMatrix);
    }
    canvas.drawPath(path, paint);
    L.endSection("FillContent#draw");
  }

  @Override
  public void mapRect(RectF rect, Matrix matrix) {
    path.reset();
    for (int i = 0; i < this.contents.size(); i++) {
      path.addPath(this.contents.get(i).getPath(), matrix);
    }
    // Bounds come from the same merged path that draw fills, in the given matrix's space.
    path.computeBounds(rect, false);

    // Add one pixel of padding on each side of the bounds.
    rect.set(rect.left - 1, rect.top - 1, rect.right + 1, rect.bottom + 1);
  }

  @SuppressWarnings({"ConstantConditions", "unchecked"})
  @Override
  public <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
    // Properties are compared by reference, so only the exact PropertyKeys objects select an
    // animation: INT_ONE drives the color and INT_FOUR the opacity.
    if (property == PropertyKeys.INT_ONE) {
      colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
    } else if (property == PropertyKeys.INT_FOUR) {
      opacityAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
    } else if (property == PropertyKeys.emptyColorFilter) {
      // A null callback removes the filter animation; otherwise the new one is registered like the
      // others, so its changes trigger redraws.
      if (callback == null) {
        colorFilterAnimation = null;
        return;
      }
      colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback);
      colorFilterAnimation.addListener(this);
      layer.addAnimation(colorFilterAnimation);
    }
  }

  @Override
  public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    // Only contents after this fill are collected, and only those that can supply a path;
    // contentsBefore is not read.
    for (int i = 0; i < contentsAfter.size(); i++) {
      Content content = contentsAfter.get(i);
      if (content instanceof DrawingContent) {
        contents.add((DrawingContent) content);
      }
    }
  }


  @Override
  public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator,
      KeyPath currentPartialKeyPath) {
    // Key path matching is handed to the shared helper, with this content as the match target.
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public String getName() {
    return name;
  }

}
