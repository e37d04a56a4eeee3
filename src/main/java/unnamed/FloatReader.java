/*
 * Shared parser reading one JSON float and multiplying it by scale: 2.5 with scale 2 gives 5.0.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public class FloatReader implements ValueParser<Float> {
    public static final FloatReader INSTANCE = new FloatReader();

    @Override
    public Float parseValue(JsonReader reader, float scale) throws IOException {
        return JsonUtils.readFloat(reader) * scale;
    }
}
