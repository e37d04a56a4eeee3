/*
 * Parses one animated property from JSON into keyframes built by fv.a. A string value is reported
 * through parseContext.a and gives an empty list; in an object only the k entry is read.
 * linkKeyframes then links neighbours and trims the tail.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframesParser {
    public static <T> List<fw<T>> parseKeyframes(JsonReader jsonReader, tq parseContext, float f, yv<T> jsonValueParser) throws IOException {
        List arrayList = new ArrayList();
        if (jsonReader.peek() == JsonToken.STRING) {
            parseContext.a("Lottie doesn't support expressions.");
            return arrayList;
        }
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            int i = -1;
            if (nextName.hashCode() == 107 && nextName.equals("k")) {
                i = 0;
            }
            if (i != 0) {
                jsonReader.skipValue();
            } else if (jsonReader.peek() == JsonToken.BEGIN_ARRAY) {
                jsonReader.beginArray();
                // An array whose first item is a number is one static value, so the whole array
                // goes to a single fv.a call with false; otherwise each item is its own keyframe,
                // read with true.
                if (jsonReader.peek() == JsonToken.NUMBER) {
                    arrayList.add(fv.a(jsonReader, parseContext, f, jsonValueParser, false));
                } else {
                    while (jsonReader.hasNext()) {
                        arrayList.add(fv.a(jsonReader, parseContext, f, jsonValueParser, true));
                    }
                }
                jsonReader.endArray();
            } else {
                arrayList.add(fv.a(jsonReader, parseContext, f, jsonValueParser, false));
            }
        }
        jsonReader.endObject();
        linkKeyframes(arrayList);
        return arrayList;
    }

    public static void linkKeyframes(List<? extends fw<?>> list) {
        int i = 0;
        int size = list.size();
        if (size == 0) {
            return;
        }
        while (true) {
            int last = size - 1;
            if (i < last) {
                fw keyframe = list.get(i);
                i++;
                // Copies the next keyframe's e into this one's f; with e values 0, 10 and 20, the
                // first gets f 10 and the second f 20.
                keyframe.f = list.get(i).e;
            } else {
                fw lastKeyframe = list.get(last);
                // Drops the last keyframe when its b is null.
                if (lastKeyframe.b == null) {
                    list.remove(lastKeyframe);
                    return;
                }
                return;
            }
        }
    }
}
