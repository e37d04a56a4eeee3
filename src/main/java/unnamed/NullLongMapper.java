/*
 * Ignores its long argument and always returns null.
 */
package unnamed;

public final class NullLongMapper {

    public static Object mapToNull(long value) {
        return null;
    }
}
