/*
 * Maps any long value to 0.0.
 */
package unnamed;

public final class ZeroDoubleConverter {

    public static double toDouble(long value) {
        return 0.0;
    }
}
