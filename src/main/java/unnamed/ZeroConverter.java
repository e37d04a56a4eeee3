/*
 * Converts any double to 0; the argument is never read.
 */
package unnamed;

public final class ZeroConverter {
    public static int convert(double d) {
        return 0;
    }
}
