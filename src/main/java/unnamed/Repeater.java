/*
 * Lottie content model holding a name, two float keyframe animations and a shape transform, all
 * set once in the constructor. toContent wraps this item in a ContentGroup with the given drawable
 * and layer.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.ContentGroup;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Shape item with a name, two float animations and a transform. Its drawable content is a
 * ShapeGroupContent built from the drawable, the layer and this item.
 */
public class Repeater
  implements ContentModel
{
  public final String name;
  /**
   * RepeaterParser fills start from the "c" key, end from "o" and type from "tr". Each stays null
   * when its key is absent.
   */
  public final FloatKeyframeAnimation start;
  public final FloatKeyframeAnimation end;
  public final ShapeTransform type;
  
  public Repeater(String paramString, FloatKeyframeAnimation paramFloatKeyframeAnimation1, FloatKeyframeAnimation paramFloatKeyframeAnimation2, ShapeTransform paramShapeTransform)
  {
    name = paramString;
    start = paramFloatKeyframeAnimation1;
    end = paramFloatKeyframeAnimation2;
    type = paramShapeTransform;
  }
  
  public FloatKeyframeAnimation getStart()
  {
    return start;
  }
  
  @Override
  public Content toContent(LottieDrawable paramLottieDrawable, BaseLayer paramBaseLayer)
  {
    // A new group is built on every call.
    return new ContentGroup(paramLottieDrawable, paramBaseLayer, this);
  }
  
  public String getName()
  {
    return name;
  }
  
  public FloatKeyframeAnimation getEnd()
  {
    return end;
  }
  
  public ShapeTransform getType()
  {
    return type;
  }
}
