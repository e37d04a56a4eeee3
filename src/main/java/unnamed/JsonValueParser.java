/*
 * Reads one value of type V from a JsonReader, given a float scale.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonValueParser<V> {
    V parseValue(JsonReader reader, float scale) throws IOException;
}
