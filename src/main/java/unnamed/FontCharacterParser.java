package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.DocumentDataParser;

public class FontCharacterParser {
    public static com.airbnb.lottie.model.FontCharacter parse(
            final JsonReader reader,
            final LottieComposition context
    ) throws IOException {
        final List<ShapeGroup> shapes = new ArrayList<>();
        char ch = '\u0000';
        double size = 0d, w = 0d;
        String style = null;
        String fontFamily = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "ch":
                    ch = reader.nextString().charAt(0);
                    break;
                case "size":
                    size = reader.nextDouble();
                    break;
                case "w":
                    w = reader.nextDouble();
                    break;
                case "style":
                    style = reader.nextString();
                    break;
                case "fFamily":
                    fontFamily = reader.nextString();
                    break;
                case "data":
                    reader.beginObject();
                        while (reader.hasNext()) {
                            if ("shapes".equals(reader.nextName())) {
                                reader.beginArray();
                                    while (reader.hasNext()) {
                                        reader.beginObject();
                                        shapes.add(ShapeGroupReader.parse(reader, context));
                                        reader.endObject();
                                    }
                                reader.endArray();
                            } else {
                                reader.skipValue();
                            }
                        }
                    reader.endObject();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        return new com.airbnb.lottie.model.FontCharacter(shapes, ch, size, w, style, fontFamily);
    }
}
