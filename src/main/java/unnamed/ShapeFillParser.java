/*
 * Reads a fill object from a Lottie-style JSON stream into a ShapeFill. Name, enabled flag, color,
 * opacity and fill rule come from nm, fillEnabled, c, o and r. LottieValueParser decodes the
 * animated color and opacity, and the integer rule becomes an Android Path.FillType.
 */
package unnamed;

import android.graphics.Path;
import android.util.JsonReader;

import java.io.IOException;

public class ShapeFillParser {

    public static ShapeFill parse(
            JsonReader reader,
            ParseContext context) throws IOException {
        String name = null;
        // Defaults for missing keys: fillEnabled false, color and opacity null, and rule 1, which
        // becomes WINDING.
        boolean fillEnabled = false;
        AnimatableColorValue color = null;
        SkewAnimatable opacity = null;
        int fillType = 1;

        while (reader.hasNext()) {
            String key = reader.nextName();
            // hashCode picks a candidate and equals confirms it; keys that don't match go to
            // skipValue so the reader stays on the next name.
            switch (key.hashCode()) {
                case -396065730:
                    if (key.equals("fillEnabled")) {

                        fillEnabled = reader.nextBoolean();

                        continue;
                    }
                    break;
                case 99:
                    if (key.equals("c")) {
                        color = LottieValueParser.parseColor(reader, context);
                        continue;
                    }
                    break;
                case 111:
                    if (key.equals("o")) {

                        opacity = LottieValueParser.parseOpacity(reader, context);

                        continue;
                    }
                    break;
                case 114:
                    if (key.equals("r")) {
                        // For example "r": 2 sets fillType to 2 and so gives EVEN_ODD below.
                        fillType = reader.nextInt();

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

            reader.skipValue();
        }

        // fill rule 1 maps to WINDING, anything else to EVEN_ODD
        Path.FillType type = fillType == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;

        return new ShapeFill(name, fillEnabled, type, color, opacity);
    }
}
