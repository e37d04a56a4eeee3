/*
 * Reads the fields of a repeater shape from a Lottie JSON stream into a Repeater. Keys are read
 * until the current object has none left: "nm" gives the name, "c" and "o" give float animations,
 * and "tr" gives a transform through AnimatableTransformParser. Other keys are skipped.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.parser.AnimatableValueParser;

public class RepeaterParser {

  public static Repeater parseLayer(JsonReader reader, LottieComposition ctx)
      throws IOException {
    String name = null;
    FloatKeyframeAnimation width = null;
    FloatKeyframeAnimation opacity = null;
    ShapeTransform transform = null;

    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "nm":
          name = reader.nextString();
          break;
        case "c":
          width = AnimatableValueParser.parseFloatAnimation(reader, ctx,false);
          break;
        case "o":
          opacity = AnimatableValueParser.parseFloatAnimation(reader, ctx,false);
          break;
        case "tr":
          transform = AnimatableTransformParser.parseLayer(reader, ctx);
          break;
        default:
          reader.skipValue();
      }
    }

    // Any of the four keys that is missing from the input leaves its argument null.
    return new Repeater(name,  width,  opacity,  transform);

  }
}
