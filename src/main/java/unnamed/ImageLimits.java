/*
 * Holds image limits as mutable static fields: width and height of 1920, quality 70 and max size
 * 500. Instance getters read them through the INSTANCE singleton.
 */
package unnamed;

public final class ImageLimits {
    public static final ImageLimits INSTANCE = new ImageLimits();
    /**
     * Static and non-final, so a change made anywhere is seen by every caller.
     */
    public static int maxWidth = 1920;
    public static int maxHeight = 1920;
    public static int quality = 70;
    public static int maxSize = 500;

    public final int getQuality() {
        return quality;
    }

    public final int getMaxHeight() {
        return maxHeight;
    }

    public final int getMaxSize() {
        return maxSize;
    }

    public final int getMaxWidth() {
        return maxWidth;
    }
}
