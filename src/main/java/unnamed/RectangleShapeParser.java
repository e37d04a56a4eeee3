/*
 * Reads a rectangle object from a Lottie JSON stream into a RectangleShape. Name, position, size
 * and the hidden flag come from the keys nm, p, s and d, and every other key is skipped. Any of
 * the first three that are missing stay null.
 */
package unnamed;

import android.graphics.PointF;
import android.util.JsonReader;

import java.io.IOException;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.PointFParser;

public class RectangleShapeParser {

    public static RectangleShape parse(
            JsonReader reader, LottieComposition context, int i) throws IOException {
        String name = null;
        // The caller's i gives the starting hidden flag, and a "d" key overrides it: for example i
        // = 3 with "d": 1 ends up false.
        boolean hidden = i == 3;
        AnimatableValue<PointF, PointF> position = null;
        AnimatablePointValue size = null;

        // The caller must already have opened the object; the loop stops at its end without
        // consuming the closing token.
        while (reader.hasNext()) {
            String key = reader.nextName();
            // hashCode narrows the choice and equals confirms it, so a key whose hash collides
            // falls through to skipValue instead of being misread.
            switch (key.hashCode()) {
                case 100:
                    if (key.equals("d")) {

                        hidden = reader.nextInt() == 3;

                        continue;
                    }
                    break;

                case 112:
                    if (key.equals("p")) {

                        position = PointFParser.parsePoint(reader, context);

                        continue;
                    }
                    break;

                case 115:
                    if (key.equals("s")) {

                        size = AnimatableValueParser.parseSize(reader, context);

                        continue;
                    }
                    break;

                case 3519:
                    if (key.equals("nm")) {

                        name = reader.nextString();

                        continue;
                    }
                    break;
            }
            // Skipping an unmatched value keeps the reader lined up on the next name.
            reader.skipValue();
        }

        return new RectangleShape(name, position, size, hidden);
    }
}
