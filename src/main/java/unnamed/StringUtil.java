/*
 * Builds comma-separated "?" lists in a StringBuilder: a count of 3 gives "?,?,?", and a count of
 * zero or less appends nothing.
 */
package unnamed;

public class StringUtil {

    public static StringBuilder newBuilder() {
        return new StringBuilder();
    }

    /**
     * Appends count comma-separated "?" placeholders.
     */
    public static void appendPlaceholders(StringBuilder builder, int count) {
        for (int i = 0; i < count; i++) {
            builder.append("?");
            // The comma is skipped after the last item, so no separator trails.
            if (i < count - 1) {
                builder.append(",");
            }
        }
    }
}
