/*
 * Reads one JSON transform object into a ShapeTransform. Each recognized short key is handed to a
 * value parser, and the result is kept in a local; unknown keys are skipped. After the loop,
 * missing values get defaults or stay null, and then the ShapeTransform constructor is called.
 * Warnings about unsupported input go either to the ParseContext or to the log.
 */
package unnamed;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;

import java.io.IOException;

public class AnimatableTransformParser {

    private static final String LOG_TAG = "LOTTIE";

    public static ShapeTransform parseLayer(JsonReader reader, ParseContext parseContext) throws IOException {
        // If the reader isn't at an object start, neither beginObject nor endObject is issued. The
        // loop then reads names from whatever object the reader is already inside, and closing
        // that object is left to the caller.
        boolean hasReaderStarted = reader.peek() == JsonToken.BEGIN_OBJECT;

        if (hasReaderStarted) {
            reader.beginObject();
        }

        PointKeyframeProvider anchor = null;
        RotationAnimatable rotation = null;
        SkewAnimatable scale = null;
        AnimatableValueProvider<PointF, PointF> position = null;
        LottieAnimatableFloatValue skewOpacity = null;
        LottieAnimatableFloatValue endOpacity = null;
        LottieAnimatableFloatValue startOpacity = null;

        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "a":
                    // "a" holds a nested object. Only its "k" member is parsed, any other member
                    // is skipped, and the nested object is closed here.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.nextName()) {
                            case "k":
                                anchor = PointValueParser.parsePointKeyframeProvider(reader, parseContext);
                                break;
                            default:
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case "p":
                    position = PointValueParser.parseAnimatableValueProvider(reader, parseContext);
                    break;
                case "s":
                    rotation = LottieValueParser.parseRotationAnimatable(reader, parseContext);
                    break;
                case "rz":
                    parseContext.addWarning("Lottie doesn't support 3D layers.");
                    // falls through: "rz" is then read like "r"
                case "r":
                    // "r" and "rz" both write skewOpacity, so if both appear the later one wins;
                    // any repeated key likewise keeps its last value.
                    skewOpacity = LottieValueParser.parseFloatAnimation(reader, parseContext, false);
                    break;
                case "o":
                    scale = LottieValueParser.parseSkewAnimatable(reader, parseContext);
                    break;
                case "so":
                    startOpacity = LottieValueParser.parseFloatAnimation(reader, parseContext, false);
                    break;
                case "eo":
                    endOpacity = LottieValueParser.parseFloatAnimation(reader, parseContext, false);
                    break;
                default:
                    reader.skipValue();
            }
        }

        if (hasReaderStarted) {
            reader.endObject();
        }

        // Only anchor, rotation and scale get defaults. position, skewOpacity, startOpacity and
        // endOpacity stay null when their keys are absent, and they reach ShapeTransform as null.
        if (anchor == null) {
            Log.w(LOG_TAG, "Layer has no transform property. You may be using an unsupported layer type such as a camera.");
            anchor = new PointKeyframeProvider();
        }

        if (rotation == null) {
            // The default is built from Vector2(1f, 1f).
            rotation = new RotationAnimatable(new Vector2(1f, 1f));
        }

        if (scale == null) {
            scale = new SkewAnimatable();
        }

        return new ShapeTransform(anchor, position, rotation, skewOpacity, scale, startOpacity, endOpacity);

    }
}
