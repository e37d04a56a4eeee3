/*
 * Returns 0 for any long input; the argument is never read.
 */
package unnamed;

public final class LongUtils {
    public static int zero(long value) {
        return 0;
    }
}
