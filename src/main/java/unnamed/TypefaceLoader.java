/*
 * Both methods here throw a NullPointerException whenever called.
 */
package unnamed;

import android.graphics.Typeface;

public class TypefaceLoader {
    public Typeface loadTypeface(String typefaceName) {
        throw null;
    }

    public String resolveFontName(String characters) {
        throw null;
    }
}
