/*
 * Looks up named HTML character references in a map read by reflection from a private static table
 * in commonmark. If that read fails for any reason, the map is empty and every lookup misses.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

import org.commonmark.internal.util.Html5Entities;

/**
 * Named HTML5 character references, read through reflection from commonmark's entity table.
 */
public abstract class HtmlEntityTable {
    public static final Map<String, String> namedEntities;

    static {
        Map<String, String> local;
        try {
            Field field = Html5Entities.class.getDeclaredField("NAMED_CHARACTER_REFERENCES");
            field.setAccessible(true);
            local = (Map<String, String>) field.get(null);
        } catch (Throwable t) {
            local = Collections.emptyMap();
            t.printStackTrace();
        }

        namedEntities = local;
    }

    /**
     * Writes the value's first one or two chars into chars and returns the value's length, or
     * returns 0 for an unknown name. The chars array needs room for two entries.
     */
    public static int decodeNamedEntity(final String name, final int[] chars) {
        final String value = namedEntities.get(name);
        if (value != null) {
            final int size = value.length();
            if (size == 1) {
                chars[0] = value.charAt(0);
            } else {
                chars[0] = value.charAt(0);
                chars[1] = value.charAt(1);
            }
            return size;
        }
        return 0;
    }

    public static boolean isNamedEntity(final String entity) {
        return namedEntities.containsKey(entity);

    }


}
