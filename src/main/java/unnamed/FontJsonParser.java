/*
 * Reads one JSON object into a Font, taking four known keys. Any absent key leaves family, name
 * and style null and ascent at 0. The reader must be positioned at the start of an object.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public class FontJsonParser {
  public static Font parseFont(JsonReader reader) throws IOException {
    String family = null;
    String name = null;
    String style = null;
    float ascent = 0;
    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.nextName()) {
        case "fFamily":
          family = reader.nextString();
          break;
        case "fName":
          name = reader.nextString();
          break;
        case "fStyle":
          style = reader.nextString();
          break;
        case "ascent":
          ascent = (float) reader.nextDouble();
          break;
        default:
          // Unknown values are skipped whole, nested ones included, so the next nextName stays
          // aligned.
          reader.skipValue();
      }
    }
    reader.endObject();
    return new Font(family, name, style, ascent);
  }
}
