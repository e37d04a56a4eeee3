/*
 * Reads a JSON object from a Lottie composition stream into a DocumentData built from four
 * keyframe animations. parseRoot walks the outer object and passes the value under key "a" to
 * parseGroup. parseGroup reads the inner object's "fc" and "sc" keys as integer animations and its
 * "sw" and "t" keys as float animations, all through AnimatableValueParser.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;
import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.AnimatableValueParser;

public class AnimatableTextPropertiesParser {

  public static DocumentData parseRoot(JsonReader reader, LottieComposition ctx)
      throws IOException {
    DocumentData channel = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "a":
          // If "a" appears more than once, the group parsed last is the one returned.
          channel = parseGroup(reader, ctx);
          break;
        default:
          reader.skipValue();
          break;
      }
    }
    reader.endObject();

    // When the outer object has no "a" key, this returns a DocumentData whose four values are all
    // null rather than returning null, so callers always get an object.
    if (channel == null) {
      return new DocumentData( null,
          null,  null,  null);
    }
    return channel;
  }

  public static DocumentData parseGroup(JsonReader reader, LottieComposition ctx)
      throws IOException {
    IntegerKeyframeAnimation fillColor = null;
    IntegerKeyframeAnimation strokeColor = null;
    FloatKeyframeAnimation strokeWidth = null;
    FloatKeyframeAnimation opacity = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "fc":
          fillColor = AnimatableValueParser.parseIntegerAnimation(reader, ctx);
          break;
        case "sc":
          strokeColor = AnimatableValueParser.parseIntegerAnimation(reader, ctx);
          break;
        case "sw":
          strokeWidth = AnimatableValueParser.parseFloatAnimation(reader, ctx);
          break;
        case "t":
          opacity = AnimatableValueParser.parseFloatAnimation(reader, ctx);
          break;
        // Unknown keys are skipped whole, so nested values under them do not disturb the loop; any
        // of the four keys that never appears stays null in the result.
        default:
          reader.skipValue();
      }
    }
    reader.endObject();

    return new DocumentData( fillColor,
        strokeColor,  strokeWidth,  opacity);
  }

}
