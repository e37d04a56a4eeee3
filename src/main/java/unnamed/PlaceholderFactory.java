/*
 * Returns null for every argument.
 */
package unnamed;

public final class PlaceholderFactory {
    public static Object createPlaceholder(int i) {
        return null;
    }
}
