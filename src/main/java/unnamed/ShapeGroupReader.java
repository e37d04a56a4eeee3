/*
 * Reads the fields of a JSON object, whose opening brace the caller has already consumed, into a
 * ShapeGroup. "nm" gives the name, each element of the "it" array is parsed by ShapePathParser,
 * and any other key is skipped.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.parser.ShapePathParser;

public class ShapeGroupReader {
  public static ShapeGroup parse(JsonReader reader, LottieComposition parseContext) throws IOException {
    String name = null;
    List<ContentModel> items = new ArrayList<>();

    while (reader.hasNext()) {
      String key = reader.nextName();
      switch (key) {
        case "it":
          reader.beginArray();
          while (reader.hasNext()) {
            ContentModel item = ShapePathParser.parse(reader, parseContext);
            // Null results are dropped; missing keys leave a null name or an empty item list.
            if (item != null) {
              items.add(item);
            }
          }
          reader.endArray();
          break;
        case "nm":
          name = reader.nextString();
          break;
        default:
          reader.skipValue();
      }
    }

    return new ShapeGroup(name, items);
  }
}
