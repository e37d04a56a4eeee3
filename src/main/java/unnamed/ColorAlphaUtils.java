package unnamed;

/**
 * Utility functions for color ints.
 */
public abstract class ColorAlphaUtils {

    /**
     * Set the alpha component of {@code color} to be {@code alpha}.
     */
    public static int setAlphaComponent(int color, int alpha) {
        // Only the low 8 bits of alpha survive the shift. 0x80 on 0xFF112233 gives 0x80112233, and
        // 256 gives alpha 0.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
