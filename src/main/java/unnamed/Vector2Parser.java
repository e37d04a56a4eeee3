/*
 * Reads a two-number point, given either as a JSON array or as bare numbers, into a Vector2. Each
 * value is divided by 100 and multiplied by the caller's scale; instance is a shared parser.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

public class Vector2Parser implements ValueParser<Vector2> {
    public static final Vector2Parser instance = new Vector2Parser();
    @Override
    public Vector2 parseValue(JsonReader reader, float scale) throws IOException {
        boolean hasStarted = reader.peek() == JsonToken.BEGIN_ARRAY;

        if (hasStarted) {
            reader.beginArray();
        }

        // Fewer than two numbers makes nextDouble throw.
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();

        // Any values after the first two are discarded.
        while (reader.hasNext()) {
            reader.skipValue();
        }

        if (hasStarted) {
            reader.endArray();
        }

        // Example: [50, 200] with scale 2 gives (50 / 100 * 2, 200 / 100 * 2) = (1, 4).
        return new Vector2(x / 100f * scale, y / 100f * scale);
    }
}
