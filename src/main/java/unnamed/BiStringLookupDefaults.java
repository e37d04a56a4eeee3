/*
 * The two-argument lookup fallback ignores input and returns whatever _this.lookup(key) gives for
 * the key alone.
 */
package unnamed;

import org.apache.commons.text.lookup.BiStringLookup;

public final class BiStringLookupDefaults {
    public static String $default$lookup(BiStringLookup _this, String key, Object input) {
        return _this.lookup(key);
    }
}
