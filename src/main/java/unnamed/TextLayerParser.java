package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TextLayerParser {
    public static LayerSpec parse(
            final JsonReader reader,
            final ParseContext context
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
                                        shapes.add((ShapeGroup) ItemReader.read(reader, context));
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

        return new LayerSpec(shapes, ch, size, w, style, fontFamily);
    }
}
