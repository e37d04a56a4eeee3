/*
 * Reads the fields of one trim shape object from a JSON stream into a ShapeModifier.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public class ShapeTrimPathParser
{
  /**
   * The reader must already be inside the object: the loop runs only while hasNext, and neither
   * beginObject nor endObject is called here. Unknown keys are skipped, absent keys stay null, and
   * a repeated key keeps its last value.
   */
  public static ShapeModifier parse(JsonReader paramJsonReader, ParseContext paramParseContext)
    throws IOException
  {
    Object localObject2 = null;
    Object localObject1 = null;
    ShapeModifier.TrimMode localTrimMode = null;
    LottieAnimatableFloatValue localFloatKeyframeAnimation2 = null;
    LottieAnimatableFloatValue localFloatKeyframeAnimation1 = null;
    while (paramJsonReader.hasNext()) {
      switch (paramJsonReader.nextName())
      {
      default: 
        paramJsonReader.skipValue();
        break;
      case "nm": 
        localObject1 = paramJsonReader.nextString();
        break;
      case "m": 
        localTrimMode = ShapeModifier.TrimMode.fromValue(paramJsonReader.nextInt());
        break;
      case "s": 
        localFloatKeyframeAnimation2 = LottieValueParser.parseFloatAnimation(paramJsonReader, paramParseContext, false);
        break;
      case "e": 
        localFloatKeyframeAnimation1 = LottieValueParser.parseFloatAnimation(paramJsonReader, paramParseContext, false);
        break;
      case "o": 
        localObject2 = LottieValueParser.parseFloatAnimation(paramJsonReader, paramParseContext, false);
      }
    }
    // The values read for "s", "e" and "o" are passed in that order after the name and trim mode.
    return new ShapeModifier((String)localObject1, localTrimMode, localFloatKeyframeAnimation2, localFloatKeyframeAnimation1, (LottieAnimatableFloatValue)localObject2);
  }
}
