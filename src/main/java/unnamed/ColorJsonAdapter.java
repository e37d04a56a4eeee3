/*
 * Lottie value parser that reads red, green, blue and alpha numbers, bare or wrapped in a JSON
 * array, and packs them into an ARGB colour int.
 */
package unnamed;

import android.graphics.Color;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import com.airbnb.lottie.parser.ValueParser;

public class ColorJsonAdapter implements ValueParser<Integer> {
  public static final ColorJsonAdapter INSTANCE = new ColorJsonAdapter();

  @Override
  public Integer parseValue(JsonReader reader, float scale) throws IOException {
    boolean isArray = reader.peek() == JsonToken.BEGIN_ARRAY;
    if (isArray) {
      reader.beginArray();
    }

    double r = reader.nextDouble();
    double g = reader.nextDouble();
    double b = reader.nextDouble();
    double a = reader.nextDouble();

    if (isArray) {
      reader.endArray();
    }

    // Components given in the 0..1 range are scaled up to 0..255.
    if (r <= 1 && g <= 1 && b <= 1) {
      r *= 255;
      g *= 255;
      b *= 255;
      // Alpha is scaled only inside the colour branch, so [1, 0.5, 0, 1] gives r 255, g 127.5, b
      // 0, a 255. With components already in 0..255, an alpha of 1 stays 1.
      if (a <= 1) {
        a *= 255;
      }
    }

    // The int casts truncate, so the g of 127.5 above becomes 127.
    return Color.argb((int) a, (int) r, (int) g, (int) b);
  }
}
