/*
 * Holds one helper: zeroLong ignores its size argument and always returns 0.
 */
package unnamed;

public final class ZeroLongs {
    public static long zeroLong(final int size) {
        return 0L;
    }
}
