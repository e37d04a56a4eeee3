/*
 * Builds a Mask from JSON by reading the fields of the current object. "nm" supplies the name,
 * "mm" supplies an integer mode converted through Mask.MaskMode.fromValue, and any other key is
 * skipped.
 */
package unnamed;

import android.util.JsonReader;

import java.io.IOException;

public class MaskParser {
    /**
     * The reader must already be inside the object, because neither beginObject nor endObject is
     * called here. A missing key leaves its value null in the Mask.
     */
    public static Mask parse(JsonReader reader) throws IOException {
        String name = null;
        Mask.MaskMode maskMode = null;
        while (reader.hasNext()) {
            String substring = reader.nextName();
            // 65535 is the char value that matches no case, so any unrecognised key falls to
            // skipValue.
            char c = 65535;
            // Switches on hashCode first, then confirms with equals, so a different key whose hash
            // collides still goes to the default branch.
            switch (substring.hashCode()) {
                case 3488:
                    if (substring.equals("mm")) {
                        c = 1;
                        break;
                    }
                    break;
                case 3519:
                    if (substring.equals("nm")) {
                        c = 0;
                        break;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    maskMode = Mask.MaskMode.fromValue(reader.nextInt());
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        return new Mask(name, maskMode);
    }
}
