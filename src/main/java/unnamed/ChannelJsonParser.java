package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public class ChannelJsonParser {

  /**
   * Returns the group read under key "a" and skips every other key. If "a" is absent it returns a
   * group with all four values null, never null itself. If "a" repeats, the last one wins.
   */
  public static ChannelGroup parseRoot(JsonReader reader, ParseContext ctx)
      throws IOException {
    ChannelGroup channel = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "a":
          channel = parseGroup(reader, ctx);
          break;
        default:
          reader.skipValue();
          break;
      }
    }
    reader.endObject();

    if (channel == null) {
      return new ChannelGroup( null,
          null,  null,  null);
    }
    return channel;
  }

  /**
   * Reads one object of optional animated values. Absent keys stay null and unknown keys are
   * skipped.
   */
  public static ChannelGroup parseGroup(JsonReader reader, ParseContext ctx)
      throws IOException {
    IntegerAnimation fillColor = null;
    IntegerAnimation strokeColor = null;
    FloatKeyframeAnimation strokeWidth = null;
    FloatKeyframeAnimation opacity = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "fc":
          fillColor = LottieValueParser.parseIntegerAnimation(reader, ctx);
          break;
        case "sc":
          strokeColor = LottieValueParser.parseIntegerAnimation(reader, ctx);
          break;
        case "sw":
          strokeWidth = LottieValueParser.parseBooleanAnimation(reader, ctx);
          break;
        case "t":
          opacity = LottieValueParser.parseBooleanAnimation(reader, ctx);
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();

    return new ChannelGroup( fillColor,
        strokeColor,  strokeWidth,  opacity);
  }

}
