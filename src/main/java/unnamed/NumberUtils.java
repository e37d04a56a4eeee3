/*
 * toInt ignores its argument and returns zero for every input.
 */
package unnamed;

public final class NumberUtils {
    public static int toInt(double d) {
        return 0;
    }
}
