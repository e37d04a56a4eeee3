/*
 * Returns 0.0 for every int argument and ignores the value.
 */
package unnamed;

public final class DoubleDefaults {
    public static double defaultDouble(int value) {
        return 0.0;
    }
}
