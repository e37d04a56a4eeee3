/*
 * Hashing and null-tolerant equality helpers that use java.util.Objects from KitKat on and
 * matching inline code on older releases.
 */
package unnamed;

import android.os.Build;

import java.util.Arrays;
import java.util.Objects;

public class ObjectsCompat {

    public static int hash(Object ... values) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Objects.hash(values);
        } else {
            // JDK7 Objects.hash() is implemented exactly as follows:
            return Arrays.hashCode(values);
        }
    }

    public static boolean equals(Object a, Object b) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Objects.equals(a, b);
        } else {
            // Two nulls are equal; a null first argument equals only null; otherwise a.equals(b)
            // decides.
            return (a == b) || (a != null && a.equals(b));
        }
    }
}
