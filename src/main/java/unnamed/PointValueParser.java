/*
 * Reads a point from JSON and multiplies both coordinates by scale; INSTANCE is shared because the
 * parser holds no state.
 */
package unnamed;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;

/**
 * Parser for point properties given as an array, an object or bare numbers.
 */
public class PointValueParser implements yv<PointF> {

    public static final PointValueParser INSTANCE = new PointValueParser();

    @Override
    public PointF a(JsonReader reader, float scale) throws IOException {
        JsonToken token = reader.peek();
        if (token == JsonToken.BEGIN_ARRAY) {
            return JsonParseUtils.readPoint(reader, scale);
        }

        if (token == JsonToken.BEGIN_OBJECT) {
            return JsonParseUtils.readPoint(reader, scale);
        }

        // Bare numbers: the first two are x and y, so with scale 2 the values 3, 4 give (6, 8).
        // The rest of the enclosing array or object is skipped so the reader ends at its close.
        if (token == JsonToken.NUMBER) {
            PointF point =
                    new PointF(((float) reader.nextDouble()) * scale, ((float) reader.nextDouble()) * scale);
            while (reader.hasNext()) {
                reader.skipValue();
            }
            return point;
        }

        throw new IllegalArgumentException("Cannot convert json to point. Next token is " + token);
    }
}
